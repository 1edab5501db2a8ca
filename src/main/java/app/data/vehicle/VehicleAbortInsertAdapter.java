/*
 * Holds the SQL and binding for inserting a VehicleRecord into Vehicle_table so that the insert
 * fails on a constraint conflict instead of overwriting. Room's EntityInsertionAdapter compiles
 * createQuery once, then calls bind for each entity before running the statement. VehicleDaoImpl
 * uses this adapter for insertAll.
 */
package app.data.vehicle;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.dalvinor.vehicle.information.databases.VehicleRecord;

class VehicleAbortInsertAdapter extends EntityInsertionAdapter<VehicleRecord> {

    final VehicleDaoImpl dao;

    VehicleAbortInsertAdapter(VehicleDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // OR ABORT means a conflicting row, such as one with an existing id, makes the statement
        // fail with an exception and undoes that statement's changes. nullif turns a bound id of 0
        // into NULL, while any other id, such as 7, is stored as given.
        return "INSERT OR ABORT INTO `Vehicle_table`(`id`,`regNo`,`chassisNo`,`engineNo`,`fitUpto`,`fuelType`,`insuranceUpto`,`makerName`,`ownerName`,`regDate`,`rtoName`,`vehicleClass`,`fuelNorms`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, VehicleRecord entity) {
        statement.bindLong(1, entity.getId());
        // Each string field gets an explicit bindNull when it is null, because Android's
        // bindString rejects a null value. A null field is therefore stored as SQL NULL rather
        // than raising an exception.
        if (entity.getRegNo() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getRegNo());
        }
        if (entity.getChassisNo() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getChassisNo());
        }
        if (entity.getEngineNo() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getEngineNo());
        }
        if (entity.getFitUpto() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getFitUpto());
        }
        if (entity.getFuelType() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getFuelType());
        }
        if (entity.getInsuranceUpto() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getInsuranceUpto());
        }
        if (entity.getMakerName() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.getMakerName());
        }
        if (entity.getOwnerName() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.getOwnerName());
        }
        if (entity.getRegDate() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.getRegDate());
        }
        if (entity.getRtoName() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity.getRtoName());
        }
        if (entity.getVehicleClass() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, entity.getVehicleClass());
        }
        if (entity.getFuelNorms() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, entity.getFuelNorms());
        }
    }
}
