/*
 * Holds the reusable SQL that deletes the Vehicle_table row whose id matches placeholder 1.
 * VehicleDaoImpl.deleteById binds the id and executes it.
 */
package app.data.vehicle;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

class VehicleDeleteQuery extends SharedSQLiteStatement {

    final VehicleDaoImpl dao;

    VehicleDeleteQuery(VehicleDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM Vehicle_table WHERE id = ?";
    }
}
