/*
 * Reply to SET_UP_CLOSE_TYPE with only the base fields; CREATOR and the protected constructor
 * delegate all reading to AbstractWMPFSyncInvokeResponse.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

/**
 * Response for SET_UP_CLOSE_TYPE with the base fields only.
 */
public class WMPFSetUpCloseTypeResponse extends AbstractWMPFSyncInvokeResponse {

    public static final Parcelable.Creator<WMPFSetUpCloseTypeResponse> CREATOR = new Parcelable.Creator<WMPFSetUpCloseTypeResponse>() {
        @Override
        public WMPFSetUpCloseTypeResponse createFromParcel(Parcel in) {
            return new WMPFSetUpCloseTypeResponse(in);
        }

        @Override
        public WMPFSetUpCloseTypeResponse[] newArray(int size) {
            return new WMPFSetUpCloseTypeResponse[size];
        }
    };

    protected WMPFSetUpCloseTypeResponse(Parcel in) {
        super(in);
    }

    public WMPFSetUpCloseTypeResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the base data, which keeps this in step with a constructor that reads
        // nothing after super.
        super.writeToParcel(dest, flags);
    }
}
