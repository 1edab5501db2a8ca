/*
 * Checks the splash screen's timing. It shows its title at once, still has nothing started after
 * 1400 ms, and by 1500 ms has started MainActivity and is finishing.
 */
package com.dalvinor.vehicle.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvinor.vehicle.information.activitys.MainActivity;
import com.dalvinor.vehicle.information.spalsh.SpalshActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpalshActivityTest {

    @Test
    public void splashShowsItsLayoutThenOpensMainActivityAndFinishes() {
        SpalshActivity splash = Robolectric.setupActivity(SpalshActivity.class);
        ViewGroup content = splash.findViewById(android.R.id.content);
        // The title is the first child of the content root.
        assertEquals("Vehicle Information", ((TextView) content.getChildAt(0)).getText().toString());

        // The main looper is advanced 1400 ms of virtual time. At that point nothing must have
        // started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // After 100 ms more, 1500 ms in total, MainActivity has started. The splash delay
        // therefore lies in (1400, 1500] ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
