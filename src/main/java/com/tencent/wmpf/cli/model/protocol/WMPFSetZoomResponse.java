/*
 * Parcelable reply type for the zoom-setting sync call. It adds no fields, so its parcel form is
 * exactly what AbstractWMPFSyncInvokeResponse writes and reads.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

public class WMPFSetZoomResponse extends AbstractWMPFSyncInvokeResponse {

    /**
     * Android looks up this static CREATOR field to rebuild the object from a Parcel.
     * createFromParcel hands the parcel to the protected constructor, which only reads the base
     * data.
     */
    public static final Parcelable.Creator<WMPFSetZoomResponse> CREATOR = new Parcelable.Creator<WMPFSetZoomResponse>() {
        @Override
        public WMPFSetZoomResponse createFromParcel(Parcel in) {
            return new WMPFSetZoomResponse(in);
        }

        @Override
        public WMPFSetZoomResponse[] newArray(int size) {
            return new WMPFSetZoomResponse[size];
        }
    };

    protected WMPFSetZoomResponse(Parcel in) {
        super(in);
    }

    public WMPFSetZoomResponse() {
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
