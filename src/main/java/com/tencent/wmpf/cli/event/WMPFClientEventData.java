/*
 * Envelope for one client event: the name of a WMPFClientEvent constant plus any Parcelable
 * payload. WMPFClientReceiver turns the name into the enum with valueOf and hands the payload to
 * the matching handler.
 */
package com.tencent.wmpf.cli.event;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class WMPFClientEventData implements Parcelable {

    private final String name;
    private final Parcelable data;

    private WMPFClientEventData(Parcel in) {
        name = in.readString();
        // Reads with this class's own class loader, so the payload class must be loadable by it; a
        // null written by writeParcelable reads back as null.
        data = in.readParcelable(this.getClass().getClassLoader());
    }

    public WMPFClientEventData(String name, Parcelable data) {
        this.name = name;
        this.data = data;
    }

    public static final Creator<WMPFClientEventData> CREATOR = new Creator<WMPFClientEventData>() {
        @Override
        public WMPFClientEventData createFromParcel(Parcel in) {
            return new WMPFClientEventData(in);
        }

        @Override
        public WMPFClientEventData[] newArray(int size) {
            return new WMPFClientEventData[size];
        }
    };

    public String getName() {
        return name;
    }

    public Parcelable getData() {
        return data;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(name);
        // writeParcelable records the payload's class name before its contents, which is how the
        // reading side picks the right CREATOR.
        dest.writeParcelable(data, 0);
    }
}
