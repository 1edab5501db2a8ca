/*
 * Runs a VehicleSearcher lookup in the background while a non-cancelable "Please wait..." dialog
 * covers the screen, and dismisses the dialog once the search returns. The search's result list is
 * dropped, because VehicleSearcher itself opens the owner screen.
 */
package app.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

public class VehicleSearchTask extends AsyncTask<Void, Void, Void> {
    private ProgressDialog progressDialog;
    private Context context;
    private String vehicleId;

    public VehicleSearchTask(Context context, String vehicleNumber) {
        // The context should be an Activity: the dialog is built from it, and VehicleSearcher
        // casts it to Activity on failure.
        this.progressDialog = new ProgressDialog(context);
        this.context = context;
        this.vehicleId = vehicleNumber;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        new VehicleSearcher().searchVehicle(context, vehicleId);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        progressDialog.dismiss();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
