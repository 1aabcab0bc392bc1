/*
 * Reply to SET_UP_RELOAD_TYPE with no fields of its own; the base class reads and writes
 * everything, and CREATOR builds instances through the protected Parcel constructor.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

/**
 * Response for SET_UP_RELOAD_TYPE with the base fields only.
 */
public class WMPFSetUpReloadTypeResponse extends AbstractWMPFSyncInvokeResponse {

    public static final Parcelable.Creator<WMPFSetUpReloadTypeResponse> CREATOR = new Parcelable.Creator<WMPFSetUpReloadTypeResponse>() {
        @Override
        public WMPFSetUpReloadTypeResponse createFromParcel(Parcel in) {
            return new WMPFSetUpReloadTypeResponse(in);
        }

        @Override
        public WMPFSetUpReloadTypeResponse[] newArray(int size) {
            return new WMPFSetUpReloadTypeResponse[size];
        }
    };

    protected WMPFSetUpReloadTypeResponse(Parcel in) {
        super(in);
    }

    public WMPFSetUpReloadTypeResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the base data is written, so the constructor's single super call reads back
        // everything this Parcel holds.
        super.writeToParcel(dest, flags);
    }
}
