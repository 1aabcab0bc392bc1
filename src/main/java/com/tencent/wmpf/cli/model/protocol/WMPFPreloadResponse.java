/*
 * The reply to a preload, with no fields of its own. Only the base response fields are parcelled,
 * so the outcome is carried by the superclass fields.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

/**
 * Response for PRELOAD with the base fields only.
 */
public class WMPFPreloadResponse extends AbstractWMPFSyncInvokeResponse {

    public static final Parcelable.Creator<WMPFPreloadResponse> CREATOR = new Parcelable.Creator<WMPFPreloadResponse>() {
        @Override
        public WMPFPreloadResponse createFromParcel(Parcel in) {
            return new WMPFPreloadResponse(in);
        }

        @Override
        public WMPFPreloadResponse[] newArray(int size) {
            return new WMPFPreloadResponse[size];
        }
    };

    protected WMPFPreloadResponse(Parcel in) {
        // Reads only the base fields written by the superclass.
        super(in);
    }

    /**
     * Used when the reply is built directly instead of read from a Parcel.
     */
    public WMPFPreloadResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the base fields only, the counterpart of the Parcel constructor.
        super.writeToParcel(dest, flags);
    }
}
