/*
 * Covers MainActivity's screen and behaviour: the title, the search fragment and the scaling
 * drawer. It also covers the ad banner, the drawer's rate and share items online and offline, and
 * the exit-rating dialog shown on Back with its three buttons and the Back key.
 */
package com.dalvinor.vehicle.information.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import app.ui.search.SearchFragment;

import com.dalvinor.vehicle.information.TestApp;
import com.google.android.gms.ads.AdView;
import com.sdm.rajasthan.rto.info.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    /**
     * Each test starts from a fresh database and a main looper idled after setup.
     */
    @Before
    public void setUp() throws Exception {
        TestApp.setUp();
        activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTitleSearchFragmentAndScalingDrawer() {
        assertEquals(activity.getString(R.string.title), activity.titleView.getText().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("VehicleInfoFragment")
                instanceof SearchFragment);
        assertTrue(activity.findViewById(R.id.search_view).isShown());

        // Opening without animation gives a slide offset of 1, so scale is 1 - (1 - 0.9) × 1 = 0.9
        // and elevation is 35 × 1 = 35. After closing, the offset is 0 and the scale returns to 1.
        activity.drawerLayout.openDrawer(Gravity.START, false);
        // Child 0 is expected to be the content view, the child without drawer gravity.
        View content = activity.drawerLayout.getChildAt(0);
        assertEquals(0.9f, content.getScaleX(), 0.001f);
        assertEquals(35f, content.getElevation(), 0.001f);
        activity.drawerLayout.closeDrawer(Gravity.START, false);
        assertEquals(1f, content.getScaleX(), 0.001f);
    }

    @Test
    public void showAdPutsBannerIntoAdViewContainer() {
        ViewGroup container = activity.findViewById(R.id.adView);
        // The container must hold exactly one child, and that child must be an AdView.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
    }

    @Test
    public void drawerRateAndShareStartTheirIntentsOrToastOffline() {
        // Rate opens the market URL built from the package name, and share starts a chooser.
        tapDrawerItem(R.id.nav_rate);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.sdm.rajasthan.rto.info", rate.getDataString());

        tapDrawerItem(R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());

        // Offline, rate starts nothing and shows the toast from AppActions.openPlayStore.
        TestApp.goOffline();
        tapDrawerItem(R.id.nav_rate);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals("Please enable wifi or data from settings", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backShowsRateDialogWhoseButtonsAndBackKeyWork() {
        // Each Back press opens a new dialog, so the latest one is fetched again before each
        // check.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        activity.onBackPressed();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The Back key closes the non-cancelable dialog but leaves the activity running.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Rate starts a VIEW intent, and Exit finishes the activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());

        activity.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /**
     * performIdentifierAction runs the same selection path as tapping the drawer menu item.
     */
    private void tapDrawerItem(int id) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
    }
}
