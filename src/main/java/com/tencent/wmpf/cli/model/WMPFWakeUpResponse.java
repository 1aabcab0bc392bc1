/*
 * Holds two ints for the wake-up reply and parcels them as two consecutive ints, result key first.
 */
package com.tencent.wmpf.cli.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The wake-up activity's reply: the result key from its intent and a result code
 * (WMPFWakeUpInvokeActivityLauncher.RET_CODE_SUCCESS or RET_CODE_FAIL).
 */
public class WMPFWakeUpResponse implements Parcelable {

    /**
     * Echoes the key taken from the wake-up intent, so the receiver can tell which request this
     * reply answers.
     */
    private final int resultKey;
    private final int retCode;

    public WMPFWakeUpResponse(int resultKey, int retCode) {
        this.resultKey = resultKey;
        this.retCode = retCode;
    }

    protected WMPFWakeUpResponse(Parcel in) {
        // Reads in the order writeToParcel writes. Both values are ints, so a swapped order would
        // not fail; it would silently exchange key and code.
        this.resultKey = in.readInt();
        this.retCode = in.readInt();
    }

    /**
     * Android uses this CREATOR to rebuild the reply in the receiving process.
     */
    public static final Creator<WMPFWakeUpResponse> CREATOR = new Creator<WMPFWakeUpResponse>() {
        @Override
        public WMPFWakeUpResponse createFromParcel(Parcel in) {
            return new WMPFWakeUpResponse(in);
        }

        @Override
        public WMPFWakeUpResponse[] newArray(int size) {
            return new WMPFWakeUpResponse[size];
        }
    };

    public int getResultKey() {
        return resultKey;
    }

    public int getRetCode() {
        return retCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultKey);
        dest.writeInt(retCode);
    }
}
