/*
 * Rebuilds VehicleRecord objects from a Parcel through the record's Parcel constructor; newArray
 * returns an array of nulls of the requested size.
 */
package com.dalvinor.vehicle.information.databases;

import android.os.Parcel;
import android.os.Parcelable;

final class VehicleParcelCreator  implements Parcelable.Creator<VehicleRecord> {
    @Override
    public VehicleRecord createFromParcel(Parcel in) {
        return new VehicleRecord(in);
    }

    @Override
    public VehicleRecord[] newArray(int size) {
        return new VehicleRecord[size];
    }
}
