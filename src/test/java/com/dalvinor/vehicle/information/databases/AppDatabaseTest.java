/*
 * Checks, under Robolectric, that one vehicle record inserted through the DAO reads back with its
 * owner, chassis and colour, and that deleting it by id removes one row and then none.
 */
package com.dalvinor.vehicle.information.databases;

import static org.junit.Assert.assertEquals;

import app.data.vehicle.VehicleDao;

import com.dalvinor.vehicle.information.TestApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    @Test
    public void recordRoundTripsThroughVehicleDao() throws Exception {
        VehicleDao dao = TestApp.setUp().vehicleDao();
        ArrayList<VehicleRecord> records = new ArrayList<>();
        records.add(new VehicleRecord("RJ14CA1234", "RJ14CA1234", "SWIFT", "K12M", "JAIPUR",
                "1197", "MA3E", "OWNER", "14-Mar-2016", "JAIPUR RTO", "FATHER", "SILVER"));
        dao.insertAll(records);

        List<VehicleRecord> saved = dao.getAll();
        // The count of 1 expects the database from TestApp.setUp() to start empty.
        assertEquals(1, saved.size());
        VehicleRecord record = saved.get(0);
        assertEquals("OWNER", record.getOwnerName());
        assertEquals("MA3E", record.getChassisNumber());
        assertEquals("SILVER", record.getColor());
        assertEquals(1, dao.deleteById(record.getId()));
        // Deleting an id that is already gone returns 0 rather than throwing, and the empty list
        // afterwards confirms the row left the table.
        assertEquals(0, dao.deleteById(record.getId()));
        assertEquals(0, dao.getAll().size());
    }
}
