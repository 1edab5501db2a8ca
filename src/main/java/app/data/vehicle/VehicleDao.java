/*
 * Vehicle table contract: list every record, insert a batch, and delete one row by id.
 */
package app.data.vehicle;

import com.dalvinor.vehicle.information.databases.VehicleRecord;

import java.util.ArrayList;
import java.util.List;

public interface VehicleDao {

    List<VehicleRecord> getAll();

    void insertAll(ArrayList<VehicleRecord> vehicles);

    int deleteById(int id);

}
