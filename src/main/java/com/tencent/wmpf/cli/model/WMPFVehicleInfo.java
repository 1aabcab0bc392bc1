/*
 * Holds an immutable driving status with optional charge info and parcels them in a fixed order:
 * the status as its enum name, then the charge info as a nested Parcelable.
 */
package com.tencent.wmpf.cli.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * The vehicle's state that a client reports for GET_VEHICLE_INFO: driving status and charger.
 */
public class WMPFVehicleInfo implements Parcelable {

    private final WMPFDrivingStatus drivingStatus;
    @Nullable
    private final WMPFVehicleChargeInfo chargeInfo;

    public WMPFVehicleInfo(WMPFDrivingStatus drivingStatus, @Nullable WMPFVehicleChargeInfo chargeInfo) {
        this.drivingStatus = drivingStatus;
        this.chargeInfo = chargeInfo;
    }

    protected WMPFVehicleInfo(Parcel in) {
        // The status travels as its enum name. valueOf throws IllegalArgumentException for a name
        // this side does not know, so both processes need the same WMPFDrivingStatus constants.
        this.drivingStatus = WMPFDrivingStatus.valueOf(in.readString());
        // readParcelable returns null when a null chargeInfo was written, which keeps the
        // @Nullable contract across the parcel.
        this.chargeInfo = in.readParcelable(WMPFVehicleChargeInfo.class.getClassLoader());
    }

    public static final Creator<WMPFVehicleInfo> CREATOR = new Creator<WMPFVehicleInfo>() {
        @Override
        public WMPFVehicleInfo createFromParcel(Parcel in) {
            return new WMPFVehicleInfo(in);
        }

        @Override
        public WMPFVehicleInfo[] newArray(int size) {
            return new WMPFVehicleInfo[size];
        }
    };

    public WMPFDrivingStatus getDrivingStatus() {
        return drivingStatus;
    }

    @Nullable
    public WMPFVehicleChargeInfo getChargeInfo() {
        return chargeInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // drivingStatus must be non-null here, or name() throws NullPointerException while
        // writing.
        dest.writeString(drivingStatus.name());
        dest.writeParcelable(chargeInfo, 0);
    }
}
