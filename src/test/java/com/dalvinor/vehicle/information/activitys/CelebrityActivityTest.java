/*
 * Checks the trending-numbers screen. It lists one row per entry in AppUtils.celebrityNames and
 * celebrityRegNumbers, in array order. A tap on a row opens MainActivity with that row's number,
 * and MainActivity puts the number into its search field.
 */
package com.dalvinor.vehicle.information.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvinor.vehicle.information.TestApp;
import com.dalvinor.vehicle.information.utils.AppUtils;
import com.sdm.rajasthan.rto.info.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CelebrityActivityTest {

    @Test
    public void listsTrendingNumbersAndTappedRowOpensSearchWithThatNumber() throws Exception {
        TestApp.setUp();
        CelebrityActivity activity = Robolectric.setupActivity(CelebrityActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.item_list);
        // The two AppUtils arrays are read at matching indexes, so they are expected to have equal
        // length.
        assertEquals(AppUtils.celebrityNames.length, list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            assertEquals(AppUtils.celebrityNames[i], ((TextView) row.findViewById(R.id.emptxt)).getText().toString());
            assertEquals(AppUtils.celebrityRegNumbers[i],
                    ((TextView) row.findViewById(R.id.empInformation)).getText().toString());
        }

        // The tap is aimed at the centre of the second row, index 1, so the row lookup by
        // coordinates finds that row.
        View second = list.getChildAt(1);
        float x = second.getX() + second.getWidth() / 2f;
        float y = second.getY() + second.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down event at the same point, which the gesture
        // detector treats as a single tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // With the second row tapped, "key" is expected to be 2 and "pos" is
        // celebrityRegNumbers[1].
        assertEquals(2, intent.getIntExtra("key", 0));
        assertEquals(AppUtils.celebrityRegNumbers[1], intent.getStringExtra("pos"));

        // MainActivity is started with the same intent, and its search field must show the passed
        // number.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppUtils.celebrityRegNumbers[1],
                ((EditText) main.findViewById(R.id.search_view)).getText().toString());
    }
}
