/*
 * Reply to SET_SETTING with no fields of its own: the base class alone fills and writes the
 * Parcel, and CREATOR builds instances through the protected Parcel constructor.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

/**
 * Response for SET_SETTING with the base fields only.
 */
public class WMPFSetSettingResponse extends AbstractWMPFSyncInvokeResponse {

    public static final Parcelable.Creator<WMPFSetSettingResponse> CREATOR = new Parcelable.Creator<WMPFSetSettingResponse>() {
        @Override
        public WMPFSetSettingResponse createFromParcel(Parcel in) {
            return new WMPFSetSettingResponse(in);
        }

        @Override
        public WMPFSetSettingResponse[] newArray(int size) {
            return new WMPFSetSettingResponse[size];
        }
    };

    protected WMPFSetSettingResponse(Parcel in) {
        super(in);
    }

    public WMPFSetSettingResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing follows the base data, matching the constructor, which reads only through super.
        super.writeToParcel(dest, flags);
    }
}
