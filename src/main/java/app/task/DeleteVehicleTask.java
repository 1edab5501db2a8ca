/*
 * Deletes one saved vehicle on a background thread, choosing it by its index in the full list the
 * DAO returns. The caller's index must refer to the same order getAll yields when the task runs;
 * an index past the end throws.
 */
package app.task;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvinor.vehicle.information.databases.AppDatabase;
import com.dalvinor.vehicle.information.databases.VehicleRecord;

import java.util.List;

public class DeleteVehicleTask extends AsyncTask<Void, Void, Void> {
    private Context context;
    private int position;

    public DeleteVehicleTask(Context context, int pos) {
        this.context = context;
        this.position = pos;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // The rows are reloaded inside the background thread, so the position is resolved against
        // the table's current contents.
        List<VehicleRecord> vehicles = AppDatabase.getInstance(context)
                .vehicleDao().getAll();
        AppDatabase.getInstance(context).
                vehicleDao()
                .deleteById(vehicles.get(position).getId());
        return null;
    }

}
