/*
 * Reads every saved vehicle record on a background thread and hands the list to a listener on the
 * UI thread in onPostExecute. setCallback must be called before execute, because onPostExecute
 * calls the callback without a null check.
 */
package app.task;

import android.content.Context;
import android.os.AsyncTask;

import app.data.vehicle.VehicleListener;
import com.dalvinor.vehicle.information.databases.AppDatabase;
import com.dalvinor.vehicle.information.databases.VehicleRecord;

import java.util.List;

public class LoadHistoryTask extends AsyncTask<Void, Void, List<VehicleRecord>> {
    private Context context;
    private VehicleListener callback;

    public LoadHistoryTask(Context context) {
        this.context = context;
    }

    @Override
    protected List<VehicleRecord> doInBackground(Void... voids) {
        return AppDatabase.getInstance(context).vehicleDao().getAll();
    }

    public void setCallback(VehicleListener callback) {
        this.callback = callback;
    }

    @Override
    protected void onPostExecute(List<VehicleRecord> history) {
        super.onPostExecute(history);
        callback.onVehiclesLoaded(history);
    }

}
