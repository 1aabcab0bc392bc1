/*
 * Carries one field, the requesting mini program's appId, which is parcelled as a single string.
 */
package com.tencent.wmpf.cli.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * GET_VEHICLE_INFO event: the mini program asking for the vehicle's state.
 */
public class WMPFGetVehicleData implements Parcelable {

    private final String appId;

    public WMPFGetVehicleData(String appId) {
        this.appId = appId;
    }

    /**
     * Reads the single string that writeToParcel writes. A null appId is written as null and comes
     * back as null.
     */
    protected WMPFGetVehicleData(Parcel in) {
        this.appId = in.readString();
    }

    /**
     * Android finds this CREATOR to rebuild the event on the receiving side; writeToParcel and the
     * Parcel constructor must stay in step.
     */
    public static final Creator<WMPFGetVehicleData> CREATOR = new Creator<WMPFGetVehicleData>() {
        @Override
        public WMPFGetVehicleData createFromParcel(Parcel in) {
            return new WMPFGetVehicleData(in);
        }

        @Override
        public WMPFGetVehicleData[] newArray(int size) {
            return new WMPFGetVehicleData[size];
        }
    };

    public String getAppId() {
        return appId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
    }
}
