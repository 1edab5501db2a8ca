package com.dalvinor.vehicle.information.databases;

import a.a.b.b.e;
import a.a.b.b.i;

import app.data.vehicle.VehicleDao;
import app.data.vehicle.VehicleDaoImpl;

public class AppDatabase_Impl extends AppDatabase {
    private volatile VehicleDao vehicleDao;

    @Override
    protected a.a.b.a.c_2 a(a.a.b.b.a_2 databaseConfiguration) {
        VehicleDatabaseCallback _openCallback = new VehicleDatabaseCallback(this, 1);
        // This hash string must match the one VehicleDatabaseCallback writes into
        // room_master_table. The callback is created with version 1.
        i _roomOpenHelper = new i(databaseConfiguration, _openCallback,"3d4535992820f49736fe0d0244243a52");
        a.a.b.a.c_2.b_2.a_2 _sqliteConfigBuilder = a.a.b.a.c_2.b_2.a(databaseConfiguration.b);
        _sqliteConfigBuilder.a(databaseConfiguration.c);
        _sqliteConfigBuilder.a(_roomOpenHelper);
        a.a.b.a.c_2.b_2 _sqliteConfig = _sqliteConfigBuilder.a();
        return databaseConfiguration.a.a((_sqliteConfig));
    }

    @Override
    protected e c() {
        // Uses the same table name that the callback creates and checks.
        return new e(this, "Vehicle_table");
    }

    /**
     * Lazy creation: the volatile field plus the lock give exactly one VehicleDaoImpl per
     * database, even under concurrent first calls.
     */
    @Override
    public VehicleDao vehicleDao() {
        VehicleDao _result_;
        if (vehicleDao != null) {
            return vehicleDao;
        } else {
            synchronized(this) {
                if(vehicleDao == null) {
                    vehicleDao = new VehicleDaoImpl(this);
                }
                _result_ = vehicleDao;
            }
            return _result_;
        }
    }
}
