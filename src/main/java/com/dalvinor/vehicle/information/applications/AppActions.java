/*
 * Offers the app's rate, share and store actions behind a connectivity check. showRateDialog first
 * asks MApplication for an interstitial ad, then opens a dialog whose Rate, Exit and No buttons
 * and back key are handled by RateClickListener, ExitClickListener, DismissClickListener and
 * BackKeyListener. Both openPlayStore and shareApp consult isNetworkAvailable, and when it returns
 * false they show a long toast instead of starting anything.
 */
package com.dalvinor.vehicle.information.applications;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.widget.Toast;

import com.sdm.rajasthan.rto.info.R;

public class AppActions {

    public static void showRateDialog(final Activity activity) {

        MApplication mApplication = (MApplication) activity.getApplication();
        // A null view and a null banner id mean only the interstitial part of showAd runs, so no
        // banner is placed in the activity's layout.
        mApplication.showAd(activity, null, null,
                activity.getString(R.string.test_fullpage_id));

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Confirmation");
        builder.setMessage("You really seem to like this app, we are working hard to give you new features. Give your valuable time to Rate it on Google Play Store.");
        builder.setNegativeButton("Exit", new ExitClickListener(activity));
        builder.setPositiveButton("Rate", new RateClickListener(activity));
        builder.setNeutralButton("No", new DismissClickListener());
        builder.setOnKeyListener(new BackKeyListener(activity));
        // Because the dialog is not cancelable, touching outside it does not close it; it closes
        // only through a button or the back-key listener.
        builder.setCancelable(false);
        builder.show();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when an active network exists and reports itself both available and connected;
        // with no active network the result is false.
        if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isAvailable()
                && connectivityManager.getActiveNetworkInfo().isConnected()) {
            return true;
        } else
            return false;
    }

    public static void openPlayStore(Context context) {
        if (isNetworkAvailable(context)) {
            // The market URI carries this app's own package name, and FLAG_ACTIVITY_NEW_TASK lets
            // a context that is not an activity start it.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                    + context.getPackageName()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        else {
            Toast.makeText(context, "Please enable wifi or data from settings", Toast.LENGTH_LONG).show();
        }
    }

    public static void shareApp(Context context) {

        if(isNetworkAvailable(context)) {
            String sAppName = context.getResources().getString(R.string.app_name);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, sAppName);
            share.putExtra(Intent.EXTRA_TEXT, "Know All Vehicle Registration Details: download this app \n"
                    + "https://play.google.com/store/apps/details?id=" + context.getPackageName());
            Intent chooserIntent = Intent.createChooser(share, "Share using");
            chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooserIntent);
        }
        else {
            Toast.makeText(context, "Please enable wifi or data from settings", Toast.LENGTH_LONG).show();
        }
    }
}
