/*
 * Parcelable reply to a SUICIDE request. It holds nothing beyond the base response, so both the
 * Parcel constructor and writeToParcel delegate entirely to AbstractWMPFSyncInvokeResponse.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

public class WMPFSuicideResponse extends AbstractWMPFSyncInvokeResponse {

    /**
     * The static CREATOR is required for Android to unparcel this type. newArray only allocates an
     * empty array of the requested size.
     */
    public static final Parcelable.Creator<WMPFSuicideResponse> CREATOR = new Parcelable.Creator<WMPFSuicideResponse>() {
        @Override
        public WMPFSuicideResponse createFromParcel(Parcel in) {
            return new WMPFSuicideResponse(in);
        }

        @Override
        public WMPFSuicideResponse[] newArray(int size) {
            return new WMPFSuicideResponse[size];
        }
    };

    protected WMPFSuicideResponse(Parcel in) {
        super(in);
    }

    public WMPFSuicideResponse() {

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
