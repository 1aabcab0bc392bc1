/*
 * Passes construction and unmarshalling straight to the superclass. Its only addition is a CREATOR
 * of its own, so a parcelled instance comes back as this subtype.
 */
package com.tencent.wmpf.cli.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * OPEN_LOCATION event: the mini program asks to show this place on a map. The fields and parcel
 * layout of {@link WMPFChooseLocationData}.
 */
public class WMPFOpenLocationData extends WMPFChooseLocationData {

    /**
     * All three values go to the superclass constructor unchanged.
     */
    public WMPFOpenLocationData(String appId, float latitude, float longitude) {
        super(appId, latitude, longitude);
    }

    protected WMPFOpenLocationData(Parcel in) {
        super(in);
    }

    /**
     * Declaring its own CREATOR makes unmarshalling produce this subtype instead of the superclass
     * type it would otherwise get.
     */
    public static final Parcelable.Creator<WMPFOpenLocationData> CREATOR = new Parcelable.Creator<WMPFOpenLocationData>() {
        @Override
        public WMPFOpenLocationData createFromParcel(Parcel in) {
            return new WMPFOpenLocationData(in);
        }

        @Override
        public WMPFOpenLocationData[] newArray(int size) {
            return new WMPFOpenLocationData[size];
        }
    };
}
