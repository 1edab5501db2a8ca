/*
 * Handles the Rate button by opening the store page, which shows a toast instead when there is no
 * connection.
 */
package com.dalvinor.vehicle.information.applications;

import android.app.Activity;
import android.content.DialogInterface;

final class RateClickListener implements DialogInterface.OnClickListener {

    final Activity activity;

    RateClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppActions.openPlayStore(activity);
    }
}
