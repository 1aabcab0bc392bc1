/*
 * Immutable parcelable holding an app id and a latitude and longitude, used as the request payload
 * for CHOOSE_LOCATION handlers.
 */
package com.tencent.wmpf.cli.event;

import android.os.Parcel;
import android.os.Parcelable;

public class WMPFChooseLocationData implements Parcelable {

    private final String appId;

    /**
     * Stored as float, which keeps about seven significant digits, so a longitude such as
     * 113.123456 keeps only about four decimal places.
     */
    private final float latitude;

    private final float longitude;

    public WMPFChooseLocationData(String appId, float latitude, float longitude) {
        this.appId = appId;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Fields are read in the order writeToParcel writes them, a string and then two floats;
     * changing the order on one side only garbles every field after it.
     */
    protected WMPFChooseLocationData(Parcel in) {
        this.appId = in.readString();
        this.latitude = in.readFloat();
        this.longitude = in.readFloat();
    }

    public static final Creator<WMPFChooseLocationData> CREATOR = new Creator<WMPFChooseLocationData>() {
        @Override
        public WMPFChooseLocationData createFromParcel(Parcel in) {
            return new WMPFChooseLocationData(in);
        }

        @Override
        public WMPFChooseLocationData[] newArray(int size) {
            return new WMPFChooseLocationData[size];
        }
    };

    public String getAppId() {
        return appId;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.appId);
        parcel.writeFloat(this.latitude);
        parcel.writeFloat(this.longitude);
    }
}
