/*
 * Inserts the first record of the given list on a background thread, unless a saved record already
 * has the same chassis number. VehicleSearcher and OwnerInfoActivity both start this task with the
 * same looked-up record, and the chassis check stops the second run from storing it again. Any
 * failure, including an empty list, is printed and swallowed.
 */
package app.task;

import android.content.Context;
import android.os.AsyncTask;

import com.dalvinor.vehicle.information.databases.AppDatabase;
import com.dalvinor.vehicle.information.databases.VehicleRecord;

import java.util.ArrayList;
import java.util.List;

public class SaveVehicleTask extends AsyncTask<Void, Void, Void> {
    private ArrayList<VehicleRecord> vehicles;
    private Context context;

    public SaveVehicleTask(Context context, ArrayList<VehicleRecord> vehicles) {
        this.context = context;
        this.vehicles = vehicles;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        try{
            // Only element 0 is copied into a one-item list for insertAll; any further records in
            // the given list are ignored.
            ArrayList<VehicleRecord> vehicles = new ArrayList<>();
            vehicles.add(this.vehicles.get(0));
            List<VehicleRecord> vehiclesInDB = AppDatabase.getInstance(context)
                    .vehicleDao().getAll();
            // Only insert the record if no saved record has the same chassis number
            boolean alreadySaved = false;
            for (int i = 0; i < vehiclesInDB.size(); i++) {
                // A null chassis number on the new record throws here, and the catch below absorbs
                // it, so nothing is saved.
                if(this.vehicles.get(0).getChassisNumber().equals(vehiclesInDB.get(i).getChassisNumber())) {
                    alreadySaved = true;
                    break;
                }
            }
            if(!alreadySaved){
                AppDatabase.getInstance(context)
                        .vehicleDao().insertAll(vehicles);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
