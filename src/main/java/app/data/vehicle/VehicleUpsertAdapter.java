/*
 * Holds the SQL and binding for writing a VehicleRecord into Vehicle_table so that a row with a
 * conflicting key is replaced. EntityInsertionAdapter compiles createQuery once, then calls bind
 * for each entity before executing. The column list, the nullif handling of id and the null-aware
 * binding match VehicleAbortInsertAdapter exactly; only the conflict clause differs.
 */
package app.data.vehicle;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.dalvinor.vehicle.information.databases.VehicleRecord;

class VehicleUpsertAdapter extends EntityInsertionAdapter<VehicleRecord> {

    final VehicleDaoImpl dao;

    VehicleUpsertAdapter(VehicleDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // OR REPLACE deletes any existing row that violates a uniqueness constraint, then inserts
        // the new one. An id of 0 becomes NULL through nullif, while a nonzero id such as 3
        // replaces row 3 if it exists.
        return "INSERT OR REPLACE INTO `Vehicle_table`(`id`,`regNo`,`chassisNo`,`engineNo`,`fitUpto`,`fuelType`,`insuranceUpto`,`makerName`,`ownerName`,`regDate`,`rtoName`,`vehicleClass`,`fuelNorms`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, VehicleRecord entity) {
        statement.bindLong(1, entity.getId());
        // Null strings go through bindNull because Android's bindString rejects null, so a missing
        // field is stored as SQL NULL.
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
