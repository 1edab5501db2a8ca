/*
 * Drives a vehicle search through MainActivity's search field and button against a local parivahan
 * HTTP server. It checks the outcome of each path: a valid number opens OwnerInfoActivity with the
 * parcelled record, which is saved once. Blank, unknown, malformed-page and offline cases start
 * nothing and show their own toast or none. It also checks the web-link buttons online and
 * offline.
 */
package app.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dalvinor.vehicle.information.TestApp;
import com.dalvinor.vehicle.information.activitys.MainActivity;
import com.dalvinor.vehicle.information.activitys.OwnerInfoActivity;
import com.dalvinor.vehicle.information.databases.AppDatabase;
import com.dalvinor.vehicle.information.databases.VehicleRecord;
import com.sdm.rajasthan.rto.info.R;
import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {
    private AppDatabase database;
    private HttpServer parivahan;
    private MainActivity activity;

    /**
     * Each test gets a fresh database and its own server port. The final idle runs any work
     * MainActivity posted while starting up.
     */
    @Before
    public void setUp() throws Exception {
        database = TestApp.setUp();
        parivahan = TestApp.startParivahan();
        activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        parivahan.stop(0);
    }

    /**
     * Returns the activity the search started, or null if it started none. The idle lets the
     * inline AsyncTask and anything it posts to the main thread finish before the check.
     */
    private Intent search(String number) {
        ((EditText) activity.findViewById(R.id.search_view)).setText(number);
        activity.findViewById(R.id.search_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void searchOpensOwnerInfoAndSavesTheRecordOnce() {
        // The lower-case input still comes back as the upper-case "RJ14CA1234" in the record.
        Intent intent = search("rj14ca1234");
        assertEquals(OwnerInfoActivity.class.getName(), intent.getComponent().getClassName());
        ArrayList<VehicleRecord> reg = intent.getParcelableArrayListExtra("reg");
        assertEquals("RJ14CA1234", reg.get(0).getVehicleNumber());
        assertEquals("HARSHIT PALIWAL", reg.get(0).getOwnerName());
        assertEquals("JAIPUR RTO, RAJASTHAN", reg.get(0).getRtoName());

        // The database is checked only after OwnerInfoActivity has been set up, and it must then
        // hold exactly one row.
        Robolectric.buildActivity(OwnerInfoActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, database.vehicleDao().getAll().size());
    }

    @Test
    public void searchErrorPathsEachShowTheirOwnOutcome() {
        assertNull(search("  "));
        assertEquals("Please enter the registration number", ShadowToast.getTextOfLatestToast());

        // Resetting clears the earlier toast, so the null check below covers only this
        // unknown-number search, which must show no toast at all.
        ShadowToast.reset();
        assertNull(search("RJ99ZZ9999"));
        assertNull(ShadowToast.getLatestToast());

        // An answer without the details table.
        parivahan.createContext("/broken/", exchange -> {
            byte[] page = ("<input name=\"javax.faces.ViewState\" value=\"1\">"
                    + "<button id=\"form_rcdl:j_idt1\"></button>").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        // Appending "/broken" sends later requests under that path, which the "/broken/" context
        // handles by prefix match.
        System.setProperty("parivahan.url", System.getProperty("parivahan.url") + "/broken");
        assertNull(search("RJ14CA1234"));
        assertEquals("Please enter the correct vehicle number.", ShadowToast.getTextOfLatestToast());

        // Offline, the search starts nothing and shows the connection toast. No record from any of
        // these paths reaches the database.
        TestApp.goOffline();
        assertNull(search("RJ14CA1234"));
        assertEquals("Please check internet connection.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, database.vehicleDao().getAll().size());
    }

    @Test
    public void webLinksOpenTheirPagesOrToastOffline() {
        activity.findViewById(R.id.dl_apply).performClick();
        Intent contact = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, contact.getAction());
        assertEquals("https://parivahan.gov.in/parivahan/en/contactus", contact.getDataString());
        activity.findViewById(R.id.dl_status).performClick();
        assertEquals("https://parivahan.gov.in/rcdlstatus/?pur_cd=101",
                shadowOf(activity).getNextStartedActivity().getDataString());

        TestApp.goOffline();
        activity.findViewById(R.id.dl_status).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Please check internet connection.", ShadowToast.getTextOfLatestToast());
    }
}
