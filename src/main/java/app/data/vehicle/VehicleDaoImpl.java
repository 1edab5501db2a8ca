/*
 * Reads and writes Vehicle_table through one RoomDatabase. The constructor builds three reusable
 * helpers on that database, each keeping a reference back to this DAO: an INSERT OR REPLACE
 * adapter, an INSERT OR ABORT adapter and a delete-by-id statement. insertAll goes through the
 * abort adapter and deleteById through the delete statement. Both writes run inside a transaction
 * that commits only if setTransactionSuccessful is reached. getAll opens a new cursor per call and
 * maps every row into a VehicleRecord.
 */
package app.data.vehicle;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;

import android.database.Cursor;

import com.dalvinor.vehicle.information.databases.VehicleRecord;

import java.util.ArrayList;
import java.util.List;

public class VehicleDaoImpl implements VehicleDao {

    private final RoomDatabase database;
    /**
     * Adapter whose INSERT OR REPLACE overwrites a row that has the same key.
     */
    private final EntityInsertionAdapter<VehicleRecord> upsertAdapter;
    /**
     * Adapter whose INSERT OR ABORT fails on a conflicting row; insertAll uses it.
     */
    private final EntityInsertionAdapter<VehicleRecord> insertAdapter;
    /**
     * Compiled once and shared: acquire hands out the statement, and release returns it for reuse.
     */
    private final SharedSQLiteStatement deleteQuery;

    public VehicleDaoImpl(RoomDatabase database) {
        this.database = database;
        this.upsertAdapter = new VehicleUpsertAdapter(this, database);
        this.insertAdapter = new VehicleAbortInsertAdapter(this, database);
        this.deleteQuery = new VehicleDeleteQuery(this, database);
    }

    @Override
    public int deleteById(int id) {
        // The statement is released only in the finally block, so each acquire is always paired
        // with a release, even when the delete throws.
        SupportSQLiteStatement stmt = this.deleteQuery.acquire();
        this.database.beginTransaction();
        try {
            int _argIndex = 1;
            stmt.bindLong(_argIndex, id);
            // Returns the number of rows removed: 1 if the id exists, 0 if it does not.
            final int _result = stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            // If execution threw before setTransactionSuccessful, endTransaction rolls the delete
            // back.
            this.database.endTransaction();
            this.deleteQuery.release(stmt);
        }
    }

    @Override
    public List<VehicleRecord> getAll() {
        final String sql = "select * from Vehicle_table";
        // Zero bind arguments, because the query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        final Cursor _cursor = this.database.query(_statement);
        try {
            // Column positions are looked up once by name before the loop. getColumnIndexOrThrow
            // raises IllegalArgumentException if the table lacks any of these columns.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfRegNo = _cursor.getColumnIndexOrThrow("regNo");
            final int _cursorIndexOfChassisNo = _cursor.getColumnIndexOrThrow("chassisNo");
            final int _cursorIndexOfEngineNo = _cursor.getColumnIndexOrThrow("engineNo");
            final int _cursorIndexOfFitUpto = _cursor.getColumnIndexOrThrow("fitUpto");
            final int _cursorIndexOfFuelType = _cursor.getColumnIndexOrThrow("fuelType");
            final int _cursorIndexOfInsuranceUpto = _cursor.getColumnIndexOrThrow("insuranceUpto");
            final int _cursorIndexOfMakerName = _cursor.getColumnIndexOrThrow("makerName");
            final int _cursorIndexOfOwnerName = _cursor.getColumnIndexOrThrow("ownerName");
            final int _cursorIndexOfRegDate = _cursor.getColumnIndexOrThrow("regDate");
            final int _cursorIndexOfRtoName = _cursor.getColumnIndexOrThrow("rtoName");
            final int _cursorIndexOfVehicleClass = _cursor.getColumnIndexOrThrow("vehicleClass");
            final int _cursorIndexOfFuelNorms = _cursor.getColumnIndexOrThrow("fuelNorms");
            // The list is presized to the row count; an empty table gives an empty list, not null.
            final List<VehicleRecord> _result = new ArrayList<VehicleRecord>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final VehicleRecord _item;
                final String _tmpRegNo;
                // getString returns null for a SQL NULL, so record fields can be null.
                _tmpRegNo = _cursor.getString(_cursorIndexOfRegNo);
                final String _tmpChassisNo;
                _tmpChassisNo = _cursor.getString(_cursorIndexOfChassisNo);
                final String _tmpEngineNo;
                _tmpEngineNo = _cursor.getString(_cursorIndexOfEngineNo);
                final String _tmpFitUpto;
                _tmpFitUpto = _cursor.getString(_cursorIndexOfFitUpto);
                final String _tmpFuelType;
                _tmpFuelType = _cursor.getString(_cursorIndexOfFuelType);
                final String _tmpInsuranceUpto;
                _tmpInsuranceUpto = _cursor.getString(_cursorIndexOfInsuranceUpto);
                final String _tmpMakerName;
                _tmpMakerName = _cursor.getString(_cursorIndexOfMakerName);
                final String _tmpOwnerName;
                _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
                final String _tmpRegDate;
                _tmpRegDate = _cursor.getString(_cursorIndexOfRegDate);
                final String _tmpRtoName;
                _tmpRtoName = _cursor.getString(_cursorIndexOfRtoName);
                final String _tmpVehicleClass;
                _tmpVehicleClass = _cursor.getString(_cursorIndexOfVehicleClass);
                final String _tmpFuelNorms;
                _tmpFuelNorms = _cursor.getString(_cursorIndexOfFuelNorms);
                // The constructor takes the twelve string columns in this order, and id is not
                // among them. It is set afterward through setId.
                _item = new VehicleRecord(_tmpRegNo, _tmpChassisNo, _tmpEngineNo, _tmpFitUpto, _tmpFuelType, _tmpInsuranceUpto, _tmpMakerName, _tmpOwnerName, _tmpRegDate, _tmpRtoName, _tmpVehicleClass, _tmpFuelNorms);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even if mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }


    @Override
    public void insertAll(ArrayList<VehicleRecord> vehicles) {
        // All inserts in the batch share one transaction, so they commit together or not at all.
        this.database.beginTransaction();
        try {
            // If any record conflicts, the abort adapter throws. setTransactionSuccessful is then
            // skipped and endTransaction rolls back every row already inserted in this batch.
            this.insertAdapter.insert(vehicles);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

}
