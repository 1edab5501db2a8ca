/*
 * Checks the saved-search history screen. Records inserted through the DAO are listed with owner
 * and number, and tapping a row opens OwnerInfoActivity for that record. The delete button removes
 * the record from both the list and the database, even when tapped twice, and an empty history
 * shows a toast and sets no adapter.
 */
package com.dalvinor.vehicle.information.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.data.vehicle.VehicleDao;

import com.dalvinor.vehicle.information.TestApp;
import com.dalvinor.vehicle.information.databases.VehicleRecord;
import com.sdm.rajasthan.rto.info.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryActivityTest {

    /**
     * The number is passed as both the first and second constructor argument. The chassis is the
     * 7th argument, which getChassisNumber returns.
     */
    private static VehicleRecord record(String number, String owner, String chassis) {
        return new VehicleRecord(number, number, "MODEL", "ENGINE", "ADDRESS", "1197", chassis, owner,
                "01-Jan-2020", "RTO", "FATHER", "WHITE");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsSavedRecordsOpensOneFromDatabaseAndDeletesOne() throws Exception {
        VehicleDao dao = TestApp.setUp().vehicleDao();
        ArrayList<VehicleRecord> records = new ArrayList<>();
        records.add(record("RJ14CA1234", "FIRST OWNER", "CH1"));
        records.add(record("RJ27CB4321", "SECOND OWNER", "CH2"));
        // The records are inserted before the activity starts, so its first load lists both.
        dao.insertAll(records);

        SearchHistoryActivity activity = Robolectric.setupActivity(SearchHistoryActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.item_list);
        // Rows follow insertion order, so row 1 shows the second record's owner and number.
        assertEquals(2, list.getChildCount());
        View second = list.getChildAt(1);
        assertEquals("SECOND OWNER", text(second, R.id.txt_name));
        assertEquals("RJ27CB4321", text(second, R.id.txt_vehiclType));

        // The opened OwnerInfoActivity shows the owner in row 0 and the chassis "CH2" in row 2.
        second.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(OwnerInfoActivity.class.getName(), intent.getComponent().getClassName());
        OwnerInfoActivity owner = Robolectric.buildActivity(OwnerInfoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = owner.findViewById(R.id.item_list);
        assertEquals(12, rows.getAdapter().getItemCount());
        assertEquals("SECOND OWNER", text(rows.getChildAt(0), R.id.empInformation));
        assertEquals("CH2", text(rows.getChildAt(2), R.id.empInformation));

        // A second tap while the first removal is pending finds no adapter position.
        second.findViewById(R.id.img_view_delite).performClick();
        second.findViewById(R.id.img_view_delite).performClick();
        // After the idle, exactly one record is left in the adapter and in the DAO, and it is the
        // first one.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, dao.getAll().size());
        assertEquals("FIRST OWNER", dao.getAll().get(0).getOwnerName());
    }

    @Test
    public void emptyHistoryShowsToast() throws Exception {
        TestApp.setUp();
        SearchHistoryActivity activity = Robolectric.setupActivity(SearchHistoryActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // An empty history shows the toast and leaves the list without an adapter.
        assertEquals("Empty history List", ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) activity.findViewById(R.id.item_list)).getAdapter());
    }
}
