/*
 * Hands out one shared Room database, created on the first call with the first context given;
 * contexts passed in later calls are ignored.
 */
package com.dalvinor.vehicle.information.databases;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;

import android.content.Context;

import app.data.vehicle.VehicleDao;

public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase instance;
    private static String databaseName="VEHICLE_DATABASE";

    public static AppDatabase getInstance(Context context) {

        if(instance == null) {
            RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(context, AppDatabase.class, databaseName);
            builder.allowMainThreadQueries();
            // When no migration path exists for a version change, Room drops and recreates the
            // tables, losing the stored vehicle rows.
            builder.fallbackToDestructiveMigration();
            instance = builder.build();
        }

        return instance;
    }

    public abstract VehicleDao vehicleDao();

}
