package app.task;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.dalvinor.vehicle.information.TestApp;
import com.dalvinor.vehicle.information.databases.VehicleRecord;
import com.sun.net.httpserver.HttpServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VehicleSearcherTest {

    @Test
    public void numbersOtherThanTenCharactersAreSplitByThePattern() throws Exception {
        TestApp.setUp();
        HttpServer parivahan = TestApp.startParivahan();
        try {
            Activity activity = Robolectric.setupActivity(Activity.class);
            // "RJ14C123" is sent as "RJ14C" and "123", which the site joins back.
            List<VehicleRecord> found = new VehicleSearcher().searchVehicle(activity, "RJ14C123");
            assertEquals("RAKESH BHANDARI", found.get(0).getOwnerName());
            // Eleven characters don't match the pattern: only the fixed second part is sent.
            assertEquals(0, new VehicleSearcher().searchVehicle(activity, "RJ14CA12345").size());
        } finally {
            parivahan.stop(0);
        }
    }
}
