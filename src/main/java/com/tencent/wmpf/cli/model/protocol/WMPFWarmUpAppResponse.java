/*
 * Parcelable reply to a WARM_UP_APP request. It has no fields of its own, so its parcel form is
 * only what AbstractWMPFSyncInvokeResponse writes and reads.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

public class WMPFWarmUpAppResponse extends AbstractWMPFSyncInvokeResponse {

    /**
     * The static CREATOR lets Android unparcel this reply. createFromParcel defers to the
     * protected constructor, which reads only the base data.
     */
    public static final Parcelable.Creator<WMPFWarmUpAppResponse> CREATOR = new Parcelable.Creator<WMPFWarmUpAppResponse>() {
        @Override
        public WMPFWarmUpAppResponse createFromParcel(Parcel in) {
            return new WMPFWarmUpAppResponse(in);
        }

        @Override
        public WMPFWarmUpAppResponse[] newArray(int size) {
            return new WMPFWarmUpAppResponse[size];
        }
    };

    protected WMPFWarmUpAppResponse(Parcel in) {
        super(in);
    }

    public WMPFWarmUpAppResponse() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

}
