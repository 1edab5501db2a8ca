/*
 * Implements AppDatabase for Room: it builds the open helper, tracks changes to Vehicle_table and
 * lazily creates the single VehicleDao. When the file is opened, Room's helper calls
 * VehicleDatabaseCallback to create the tables in a new file, to drop them for destructive
 * migration, and to validate the table layout after a migration. The helper also compares the
 * stored identity hash with the one given here. The database's mDatabase field and its mCallbacks
 * list are shared between the database and the callback.
 */
package com.dalvinor.vehicle.information.databases;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import app.data.vehicle.VehicleDao;
import app.data.vehicle.VehicleDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
    private volatile VehicleDao vehicleDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Version 1 is the schema version; a different version stored in the SQLite file triggers
        // migration or, with this database's builder, destructive recreation.
        VehicleDatabaseCallback _openCallback = new VehicleDatabaseCallback(this, 1);
        // This identity string is also written into room_master_table by createAllTables, and the
        // two must match for the open to succeed.
        RoomOpenHelper _roomOpenHelper = new RoomOpenHelper(databaseConfiguration, _openCallback,"3d4535992820f49736fe0d0244243a52");
        SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        _sqliteConfigBuilder.name(databaseConfiguration.name);
        _sqliteConfigBuilder.callback(_roomOpenHelper);
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only Vehicle_table is observed, so observers are notified only of writes to that table.
        return new InvalidationTracker(this, "Vehicle_table");
    }

    @Override
    public VehicleDao vehicleDao() {
        VehicleDao _result_;
        // Double-checked creation: the volatile read skips locking once the DAO is set, and the
        // recheck inside the lock keeps two threads from each building a DAO.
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

    /**
     * Schema hooks for version 1. The CREATE TABLE statement, the column map in validateMigration() and the hash
     * string must always change together.
     */
    static class VehicleDatabaseCallback extends RoomOpenHelper.Delegate {
        /**
         * Back-reference used to reach the database's callback list and its open-handle field.
         */
        final AppDatabase_Impl database;

        VehicleDatabaseCallback(AppDatabase_Impl database, int version) {
            super(version);
            this.database = database;
        }

        @Override
        public void createAllTables(SupportSQLiteDatabase _db) {
            _db.execSQL("CREATE TABLE IF NOT EXISTS `Vehicle_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `regNo` TEXT, `chassisNo` TEXT, `engineNo` TEXT, `fitUpto` TEXT, `fuelType` TEXT, `insuranceUpto` TEXT, `makerName` TEXT, `ownerName` TEXT, `regDate` TEXT, `rtoName` TEXT, `vehicleClass` TEXT, `fuelNorms` TEXT)");
            // room_master_table keeps the identity hash in a single row with id 42, which is
            // replaced rather than duplicated when this runs again.
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"3d4535992820f49736fe0d0244243a52\")");
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase _db) {
            // Drops only the vehicle table and leaves the master table in place.
            _db.execSQL("DROP TABLE IF EXISTS `Vehicle_table`");
        }

        @Override
        protected void onCreate(SupportSQLiteDatabase _db) {
            // Calls each entry of database.mCallbacks in list order. A null list means no entries are called.
            if (database.mCallbacks != null) {
                // The size is read once, so entries added while the loop runs are not called.
                int _size = database.mCallbacks.size();

                for(int _i = 0; _i < _size; ++_i) {
                    database.mCallbacks.get(_i).onCreate(_db);
                }
            }
        }

        @Override
        public void onOpen(SupportSQLiteDatabase _db) {
            // The handle is stored before internalInitInvalidationTracker and the entries in database.mCallbacks run, so they all
            // see the open handle.
            database.mDatabase = _db;
            database.internalInitInvalidationTracker(_db);
            if (database.mCallbacks != null) {
                int _size = database.mCallbacks.size();

                for(int _i = 0; _i < _size; ++_i) {
                    database.mCallbacks.get(_i).onOpen(_db);
                }
            }
        }

        @Override
        protected void validateMigration(SupportSQLiteDatabase _db) {
            // The capacity of 13 matches the thirteen columns put below.
            HashMap<String, TableInfo.Column> _columnsVehicleTable = new HashMap<>(13);
            // The column arguments are the name, the declared type, the not-null flag and the
            // primary-key position. id is the only not-null column and the first key column, while
            // every other column has position 0 and accepts null.
            _columnsVehicleTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
            _columnsVehicleTable.put("regNo", new TableInfo.Column("regNo", "TEXT", false, 0));
            _columnsVehicleTable.put("chassisNo", new TableInfo.Column("chassisNo", "TEXT", false, 0));
            _columnsVehicleTable.put("engineNo", new TableInfo.Column("engineNo", "TEXT", false, 0));
            _columnsVehicleTable.put("fitUpto", new TableInfo.Column("fitUpto", "TEXT", false, 0));
            _columnsVehicleTable.put("fuelType", new TableInfo.Column("fuelType", "TEXT", false, 0));
            _columnsVehicleTable.put("insuranceUpto", new TableInfo.Column("insuranceUpto", "TEXT", false, 0));
            _columnsVehicleTable.put("makerName", new TableInfo.Column("makerName", "TEXT", false, 0));
            _columnsVehicleTable.put("ownerName", new TableInfo.Column("ownerName", "TEXT", false, 0));
            _columnsVehicleTable.put("regDate", new TableInfo.Column("regDate", "TEXT", false, 0));
            _columnsVehicleTable.put("rtoName", new TableInfo.Column("rtoName", "TEXT", false, 0));
            _columnsVehicleTable.put("vehicleClass", new TableInfo.Column("vehicleClass", "TEXT", false, 0));
            _columnsVehicleTable.put("fuelNorms", new TableInfo.Column("fuelNorms", "TEXT", false, 0));
            // Empty foreign-key and index sets mean the table found must have neither of them to
            // compare equal.
            HashSet<TableInfo.ForeignKey> _foreignKeysVehicleTable = new HashSet<>(0);
            HashSet<TableInfo.Index> _indicesVehicleTable = new HashSet<>(0);
            TableInfo _infoVehicleTable = new TableInfo("Vehicle_table", _columnsVehicleTable, _foreignKeysVehicleTable, _indicesVehicleTable);
            // Reads the table's actual layout from the open database; any difference in columns,
            // keys or indices from the expected info throws and aborts the open.
            TableInfo _existingVehicleTable = TableInfo.read(_db, "Vehicle_table");
            if (!_infoVehicleTable.equals(_existingVehicleTable)) {
                throw new IllegalStateException("Migration didn't properly handle Vehicle_table(com.dalvinor.vehicle.information.databases.VehicleRecord).\n Expected:\n" + _infoVehicleTable + "\n Found:\n" + _existingVehicleTable);
            }
        }
    }
}
