/*
 * Opens the main screen and finishes the splash, so back navigation from the main screen does not
 * return to it.
 */
package com.dalvinor.vehicle.information.spalsh;

import android.content.Intent;

import com.dalvinor.vehicle.information.activitys.MainActivity;

class SplashRunnable implements Runnable {
    final SpalshActivity activity;

    SplashRunnable(SpalshActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
