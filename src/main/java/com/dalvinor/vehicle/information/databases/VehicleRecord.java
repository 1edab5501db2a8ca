/*
 * Holds one vehicle's twelve text values plus an integer id and carries them between screens as a
 * Parcelable. The public constructor takes the values in a fixed order. The field getters return
 * them by field name, and a second set of getters returns the same fields under the labels shown
 * for the vehicle. writeToParcel and the Parcel constructor must move the id and the twelve
 * strings in one identical order.
 */
package com.dalvinor.vehicle.information.databases;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of Vehicle_table. VehicleSearcher fills the columns in constructor order, and the detail
 * getters below read each value back from the column it was stored in.
 */
public class VehicleRecord implements Parcelable {
    /**
     * Android uses this creator to rebuild records from a Parcel, for example when an activity
     * reads the "reg" list extra.
     */
    public static final Parcelable.Creator<VehicleRecord> CREATOR = new VehicleParcelCreator();

    /**
     * The public constructor never sets this, so it stays 0 until setId is called.
     */
    private int id;
    private String regNo;
    private String chassisNo;
    private String engineNo;
    private String fitUpto;
    private String fuelType;
    private String insuranceUpto;
    private String makerName;
    private String ownerName;
    private String regDate;
    private String rtoName;
    private String vehicleClass;
    private String fuelNorms;

    public VehicleRecord(String regNo, String chassisNo, String engineNo, String fitUpto, String fuelType, String insuranceUpto, String makerName, String ownerName, String regDate, String rtoName, String vehicleClass, String fuelNorms) {
        this.regNo = regNo;
        this.chassisNo = chassisNo;
        this.engineNo = engineNo;
        this.fitUpto = fitUpto;
        this.fuelType = fuelType;
        this.insuranceUpto = insuranceUpto;
        this.makerName = makerName;
        this.ownerName = ownerName;
        this.regDate = regDate;
        this.rtoName = rtoName;
        this.vehicleClass = vehicleClass;
        this.fuelNorms = fuelNorms;
    }

    /**
     * Reads the id and then the twelve strings in the order writeToParcel writes them. If one
     * order changes without the other, every later field receives its neighbour's value.
     */
    VehicleRecord(Parcel in) {
        id = in.readInt();
        regNo = in.readString();
        chassisNo = in.readString();
        engineNo = in.readString();
        fitUpto = in.readString();
        fuelType = in.readString();
        insuranceUpto = in.readString();
        makerName = in.readString();
        ownerName = in.readString();
        regDate = in.readString();
        rtoName = in.readString();
        vehicleClass = in.readString();
        fuelNorms = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRegNo() {
        return regNo;
    }

    public String getChassisNo() {
        return chassisNo;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public String getFitUpto() {
        return fitUpto;
    }

    public String getFuelType() {
        return fuelType;
    }

    public String getInsuranceUpto() {
        return insuranceUpto;
    }

    public String getMakerName() {
        return makerName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getRtoName() {
        return rtoName;
    }

    public String getVehicleClass() {
        return vehicleClass;
    }

    public String getFuelNorms() {
        return fuelNorms;
    }

    /**
     * Returns the same field as getRegNo, which is the first constructor argument.
     */
    public String getVehicleNumber() {
        return regNo;
    }

    /**
     * Returns the second constructor argument. In the order OwnerInfoActivityTest passes values,
     * this is "REGNUM".
     */
    public String getRegNumber() {
        return chassisNo;
    }

    /**
     * The label getters map to constructor arguments as follows: model is the 3rd, engine number
     * the 4th, address the 5th, engine capacity the 6th and chassis number the 7th. Father's name
     * is the 11th and colour the 12th, whatever the field names say.
     */
    public String getModelName() {
        return engineNo;
    }

    public String getEngineNumber() {
        return fitUpto;
    }

    public String getAddress() {
        return fuelType;
    }

    public String getEngineCapacity() {
        return insuranceUpto;
    }

    public String getChassisNumber() {
        return makerName;
    }

    public String getFatherName() {
        return vehicleClass;
    }

    public String getColor() {
        return fuelNorms;
    }

    /**
     * Returns 0 because the record holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(regNo);
        dest.writeString(chassisNo);
        dest.writeString(engineNo);
        dest.writeString(fitUpto);
        dest.writeString(fuelType);
        dest.writeString(insuranceUpto);
        dest.writeString(makerName);
        dest.writeString(ownerName);
        dest.writeString(regDate);
        dest.writeString(rtoName);
        dest.writeString(vehicleClass);
        dest.writeString(fuelNorms);
    }
}
