/*
 * Callback interface through which a caller is handed a loaded list of vehicle records.
 */
package app.data.vehicle;

import com.dalvinor.vehicle.information.databases.VehicleRecord;

import java.util.List;

public interface VehicleListener {

    void onVehiclesLoaded(List<VehicleRecord> vehicles);

}
