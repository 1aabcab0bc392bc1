/*
 * Holds an optional charger brand and charger id for a vehicle. Both fields are final and may be
 * null. The Parcel constructor reads them in the same brand-then-id order that writeToParcel
 * writes, and toString prints a missing value as the text null.
 */
package com.tencent.wmpf.cli.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * 车辆充电信息
 */
public class WMPFVehicleChargeInfo implements Parcelable {

    @Nullable
    private final String chargerBrand;
    @Nullable
    private final String chargerId;

    /**
     * The read order must match writeToParcel: brand first, then id.
     */
    protected WMPFVehicleChargeInfo(Parcel in) {
        this.chargerBrand = in.readString();
        this.chargerId = in.readString();
    }

    public WMPFVehicleChargeInfo(@Nullable String chargerBrand, @Nullable String chargerId) {
        this.chargerBrand = chargerBrand;
        this.chargerId = chargerId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so a missing brand or id survives the round trip as null.
        dest.writeString(this.chargerBrand);
        dest.writeString(this.chargerId);
    }

    public static final Creator<WMPFVehicleChargeInfo> CREATOR = new Creator<WMPFVehicleChargeInfo>() {
        @Override
        public WMPFVehicleChargeInfo createFromParcel(Parcel in) {
            return new WMPFVehicleChargeInfo(in);
        }

        @Override
        public WMPFVehicleChargeInfo[] newArray(int size) {
            return new WMPFVehicleChargeInfo[size];
        }
    };

    @Nullable
    public String getChargerBrand() {
        return chargerBrand;
    }

    @Nullable
    public String getChargerId() {
        return chargerId;
    }

    @Override
    public String toString() {
        return "WMPFVehicleChargeInfo{" +
                "chargerBrand='" + chargerBrand + '\'' +
                ", chargerId='" + chargerId + '\'' +
                '}';
    }
}
