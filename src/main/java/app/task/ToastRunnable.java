/*
 * Shows a fixed invalid-number toast; VehicleSearcher posts it to the UI thread when a lookup
 * fails, since the search itself runs on a background thread.
 */
package app.task;

import android.content.Context;

import com.dalvinor.vehicle.information.utils.AppUtils;

class ToastRunnable implements Runnable {
    final VehicleSearcher searcher;
    final Context context;

     ToastRunnable(VehicleSearcher vehicleSearcher, Context context) {
        this.searcher = vehicleSearcher;
        this.context = context;
    }

    @Override
    public void run() {
        AppUtils.showToast("Please enter the correct vehicle number.",context);
    }
}
