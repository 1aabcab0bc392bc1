/*
 * Immutable parcelable carrying an app id and the phone number to dial, used as the request
 * payload for MAKE_PHONE_CALL handlers.
 */
package com.tencent.wmpf.cli.event;

import android.os.Parcel;
import android.os.Parcelable;

public class WMPFMakePhoneData implements Parcelable {

    private final String appId;

    private final String phoneNumber;

    public WMPFMakePhoneData(String appId, String phoneNumber) {
        this.appId = appId;
        this.phoneNumber = phoneNumber;
    }

    /**
     * Reads the two strings in the same order writeToParcel writes them; swapping either side
     * would swap the app id and the number.
     */
    protected WMPFMakePhoneData(Parcel in) {
        this.appId = in.readString();
        this.phoneNumber = in.readString();
    }

    public static final Creator<WMPFMakePhoneData> CREATOR = new Creator<WMPFMakePhoneData>() {
        @Override
        public WMPFMakePhoneData createFromParcel(Parcel in) {
            return new WMPFMakePhoneData(in);
        }

        @Override
        public WMPFMakePhoneData[] newArray(int size) {
            return new WMPFMakePhoneData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(phoneNumber);
    }

    public String getAppId() {
        return appId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
