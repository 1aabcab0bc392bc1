/*
 * Reply to SET_WINDOW_RATIO that carries only what AbstractWMPFSyncInvokeResponse writes; CREATOR
 * rebuilds it through the protected constructor, which passes the whole Parcel to the base class.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

/**
 * Response for SET_WINDOW_RATIO with the base fields only.
 */
public class WMPFSetWindowRatioResponse extends AbstractWMPFSyncInvokeResponse {

    public static final Parcelable.Creator<WMPFSetWindowRatioResponse> CREATOR = new Parcelable.Creator<WMPFSetWindowRatioResponse>() {
        @Override
        public WMPFSetWindowRatioResponse createFromParcel(Parcel in) {
            return new WMPFSetWindowRatioResponse(in);
        }

        @Override
        public WMPFSetWindowRatioResponse[] newArray(int size) {
            return new WMPFSetWindowRatioResponse[size];
        }
    };

    protected WMPFSetWindowRatioResponse(Parcel in) {
        super(in);
    }

    public WMPFSetWindowRatioResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // With no own fields, only the base data goes out, matching the super-only constructor.
        super.writeToParcel(dest, flags);
    }
}
