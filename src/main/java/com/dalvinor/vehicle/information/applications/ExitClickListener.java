/*
 * Handles the Exit button by finishing this activity and every activity below it in the task that
 * shares its affinity.
 */
package com.dalvinor.vehicle.information.applications;

import android.app.Activity;
import android.content.DialogInterface;

final class ExitClickListener implements  DialogInterface.OnClickListener{

    final Activity activity;

    ExitClickListener(Activity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finishAffinity();
    }
}
