/*
 * Parcelable reply to a START_APP request. It defines no fields of its own, so writeToParcel and
 * the Parcel constructor only pass through to AbstractWMPFSyncInvokeResponse.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

public class WMPFStartAppResponse extends AbstractWMPFSyncInvokeResponse {

    public static final Parcelable.Creator<WMPFStartAppResponse> CREATOR = new Parcelable.Creator<WMPFStartAppResponse>() {
        @Override
        public WMPFStartAppResponse createFromParcel(Parcel in) {
            return new WMPFStartAppResponse(in);
        }

        @Override
        public WMPFStartAppResponse[] newArray(int size) {
            return new WMPFStartAppResponse[size];
        }
    };

    protected WMPFStartAppResponse(Parcel in) {
        super(in);
    }

    public WMPFStartAppResponse() {

    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors. No extra work is needed when
     * the object is flattened or passed between processes.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

}
