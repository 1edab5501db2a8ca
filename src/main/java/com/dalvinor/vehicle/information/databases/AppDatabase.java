package com.dalvinor.vehicle.information.databases;

import a.a.b.b.f;
import a.a.b.b.g;

import android.content.Context;

import app.data.vehicle.VehicleDao;

/**
 * Abstract database class; its concrete subclass is AppDatabase_Impl.
 */
public abstract class AppDatabase extends g {

    private static AppDatabase instance;
    private static String databaseName="VEHICLE_DATABASE";

    /**
     * The first call builds and caches the instance under VEHICLE_DATABASE. Later calls return
     * that cached instance, whatever context they pass.
     */
    public static AppDatabase getInstance(Context mContext) {

        if(instance == null) {
            g.a_2 builder = f.a(mContext, AppDatabase.class, databaseName);
            builder.a();
            builder.c();
            instance = (AppDatabase) builder.b();
        }

        return instance;
    }

    public abstract VehicleDao vehicleDao();

}
