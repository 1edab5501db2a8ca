/*
 * Checks OwnerInfoActivity on a one-record list. It shows one row for each of the twelve values
 * and shares them as labelled lines in a fixed order. Its back image finishes the activity.
 */
package com.dalvinor.vehicle.information.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.dalvinor.vehicle.information.TestApp;
import com.dalvinor.vehicle.information.databases.VehicleRecord;
import com.sdm.rajasthan.rto.info.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OwnerInfoActivityTest {

    @Test
    public void showsTwelveRowsInLabelOrderSharesThemAndGoesBack() throws Exception {
        TestApp.setUp();
        // Every argument is distinct, so each row and each line of shared text can be traced to
        // the constructor argument it came from.
        ArrayList<VehicleRecord> reg = new ArrayList<>();
        // In the order VehicleSearcher passes the values found on the page.
        reg.add(new VehicleRecord("VEHICLE", "REGNUM", "MODEL", "ENGINE", "ADDRESS", "CAPACITY",
                "CHASSIS", "OWNER", "REGDATE", "RTO", "FATHER", "COLOUR"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OwnerInfoActivity.class)
                .putParcelableArrayListExtra("reg", reg);
        OwnerInfoActivity activity = Robolectric.buildActivity(OwnerInfoActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The list shows twelve rows, one for each string value. The id has no row.
        assertEquals(12, ((RecyclerView) activity.findViewById(R.id.item_list)).getAdapter().getItemCount());

        activity.findViewById(R.id.share_btn).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared order is owner, RTO, the 7th argument as chassis, date, the 5th argument as
        // address, colour, the 3rd as model, the 6th as capacity, father, the 4th as engine, the
        // 2nd as registration number and the 1st as vehicle number.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("-Owner Name  : OWNER\n"
                + "-Registering Authority  : RTO\n-Chassis Number  : CHASSIS\n"
                + "-Registration Date  : REGDATE\n-Address  : ADDRESS\n-Colour  : COLOUR\n"
                + "-Model  : MODEL\n-Engine Capacity  : CAPACITY\n-Father's Name  : FATHER\n"
                + "-Engine Number  : ENGINE\n-Registration Number  : REGNUM\n"
                + "-Vehicle Number  : VEHICLE\n"));

        // The back image finishes the activity.
        activity.findViewById(R.id.img_view_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
