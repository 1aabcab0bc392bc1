/*
 * Holds an immutable place name with float latitude and longitude and moves it between processes
 * through a Parcel. The Parcel constructor must read the fields in exactly the order writeToParcel
 * writes them.
 */
package com.tencent.wmpf.cli.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The client's reply to CHOOSE_LOCATION: the place the user chose.
 */
public class WMPFChooseLocationRespData implements Parcelable {

    private final String name;
    /**
     * Stored as float, so coordinates survive only with single precision.
     */
    private final float latitude;
    private final float longitude;

    public WMPFChooseLocationRespData(String name, float latitude, float longitude) {
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Reads name, latitude, then longitude, the same order writeToParcel uses. Swapping the two
     * float reads would silently exchange the coordinates, since both have the same type.
     */
    protected WMPFChooseLocationRespData(Parcel in) {
        this.name = in.readString();
        this.latitude = in.readFloat();
        this.longitude = in.readFloat();
    }

    /**
     * The static field Android looks up to rebuild instances of this class from a Parcel.
     */
    public static final Creator<WMPFChooseLocationRespData> CREATOR = new Creator<WMPFChooseLocationRespData>() {
        @Override
        public WMPFChooseLocationRespData createFromParcel(Parcel in) {
            return new WMPFChooseLocationRespData(in);
        }

        @Override
        public WMPFChooseLocationRespData[] newArray(int size) {
            return new WMPFChooseLocationRespData[size];
        }
    };

    public String getName() {
        return name;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeFloat(latitude);
        dest.writeFloat(longitude);
    }
}
