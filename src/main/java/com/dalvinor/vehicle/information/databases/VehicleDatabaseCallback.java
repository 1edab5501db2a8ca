package com.dalvinor.vehicle.information.databases;

import a.a.b.b.g;
import a.a.b.b.i;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Schema hooks for version 1. The CREATE TABLE statement, the column map in e() and the hash
 * string must always change together.
 */
class VehicleDatabaseCallback extends i.a_2 {
    final AppDatabase_Impl database;

    VehicleDatabaseCallback(AppDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void a(a.a.b.a.b_2 _db) {
        // id is the autoincrementing primary key. The other twelve columns are TEXT and may hold
        // null.
        _db.a("CREATE TABLE IF NOT EXISTS `Vehicle_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `regNo` TEXT, `chassisNo` TEXT, `engineNo` TEXT, `fitUpto` TEXT, `fuelType` TEXT, `insuranceUpto` TEXT, `makerName` TEXT, `ownerName` TEXT, `regDate` TEXT, `rtoName` TEXT, `vehicleClass` TEXT, `fuelNorms` TEXT)");
        _db.a("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the hash. INSERT OR REPLACE keeps a single row even if this runs again.
        _db.a("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"3d4535992820f49736fe0d0244243a52\")");
    }

    @Override
    public void b(a.a.b.a.b_2 _db) {
        // Drops only Vehicle_table; room_master_table is left unchanged.
        _db.a("DROP TABLE IF EXISTS `Vehicle_table`");
    }

    @Override
    protected void c(a.a.b.a.b_2 _db) {
        // Calls each entry of database.e in list order. A null list means no entries are called.
        if (database.e != null) {
            int _size = database.e.size();

            for(int _i = 0; _i < _size; ++_i) {
                ((g.b_2)database.e.get(_i)).a(_db);
            }
        }
    }

    @Override
    public void d(a.a.b.a.b_2 _db) {
        // The handle is stored before database.a and the entries in database.e run, so they all
        // see the open handle.
        database.a_5 = _db;
        database.a((_db));
        if (database.e != null) {
            int _size = database.e.size();

            for(int _i = 0; _i < _size; ++_i) {
                ((g.b_2)database.e.get(_i)).b((_db));
            }
        }
    }

    @Override
    protected void e(a.a.b.a.b_2 _db) {
        // Must list the same 13 columns and types as the CREATE TABLE above. The table has no
        // foreign keys and no indices.
        HashMap<String, a.a.b.b.b.a_2.a_3> _columnsVehicleTable = new HashMap<>(13);
        _columnsVehicleTable.put("id", new a.a.b.b.b.a_2.a_3("id", "INTEGER", true, 1));
        _columnsVehicleTable.put("regNo", new a.a.b.b.b.a_2.a_3("regNo", "TEXT", false, 0));
        _columnsVehicleTable.put("chassisNo", new a.a.b.b.b.a_2.a_3("chassisNo", "TEXT", false, 0));
        _columnsVehicleTable.put("engineNo", new a.a.b.b.b.a_2.a_3("engineNo", "TEXT", false, 0));
        _columnsVehicleTable.put("fitUpto", new a.a.b.b.b.a_2.a_3("fitUpto", "TEXT", false, 0));
        _columnsVehicleTable.put("fuelType", new a.a.b.b.b.a_2.a_3("fuelType", "TEXT", false, 0));
        _columnsVehicleTable.put("insuranceUpto", new a.a.b.b.b.a_2.a_3("insuranceUpto", "TEXT", false, 0));
        _columnsVehicleTable.put("makerName", new a.a.b.b.b.a_2.a_3("makerName", "TEXT", false, 0));
        _columnsVehicleTable.put("ownerName", new a.a.b.b.b.a_2.a_3("ownerName", "TEXT", false, 0));
        _columnsVehicleTable.put("regDate", new a.a.b.b.b.a_2.a_3("regDate", "TEXT", false, 0));
        _columnsVehicleTable.put("rtoName", new a.a.b.b.b.a_2.a_3("rtoName", "TEXT", false, 0));
        _columnsVehicleTable.put("vehicleClass", new a.a.b.b.b.a_2.a_3("vehicleClass", "TEXT", false, 0));
        _columnsVehicleTable.put("fuelNorms", new a.a.b.b.b.a_2.a_3("fuelNorms", "TEXT", false, 0));
        HashSet<a.a.b.b.b.a_2.b_2> _foreignKeysVehicleTable = new HashSet<>(0);
        HashSet<a.a.b.b.b.a_2.d> _indicesVehicleTable = new HashSet<>(0);
        a.a.b.b.b.a_2 _infoVehicleTable = new a.a.b.b.b.a_2("Vehicle_table", _columnsVehicleTable, _foreignKeysVehicleTable, _indicesVehicleTable);
        a.a.b.b.b.a_2 _existingVehicleTable = a.a.b.b.b.a_2.a(_db, "Vehicle_table");
        // Any difference from the table on disk throws. Opening then fails instead of continuing
        // against a different schema.
        if (!_infoVehicleTable.equals(_existingVehicleTable)) {
            throw new IllegalStateException("Migration didn't properly handle Vehicle_table(com.dalvinor.vehicle.information.databases.VehicleTable).\n Expected:\n" + _infoVehicleTable + "\n Found:\n" + _existingVehicleTable);
        }
    }
}
