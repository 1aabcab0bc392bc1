/*
 * Payload-free request for all settings. Only the base request fields are parcelled, and the
 * GET_ALL_SETTING stub selects the handler whose reply is a WMPFGetAllSettingResponse.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

public class WMPFGetAllSettingRequest extends AbstractWMPFSyncInvokeRequest<WMPFGetAllSettingResponse> {
    protected WMPFGetAllSettingRequest(Parcel parcel) {
        super(parcel);
    }

    public static final Parcelable.Creator<WMPFGetAllSettingRequest> CREATOR = new Parcelable.Creator<WMPFGetAllSettingRequest>() {
        @Override
        public WMPFGetAllSettingRequest createFromParcel(Parcel parcel) {
            return new WMPFGetAllSettingRequest(parcel);
        }

        @Override
        public WMPFGetAllSettingRequest[] newArray(int i) {
            return new WMPFGetAllSettingRequest[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only the base fields are written; a new field needs a matching write here and read in
        // the parcel constructor.
        super.writeToParcel(parcel, flags);
    }


    public WMPFGetAllSettingRequest() {
    }

    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        // This stub constant is the sole thing identifying the operation, since the request
        // carries no data of its own.
        return WMPFSyncInvokeImplStub.GET_ALL_SETTING;
    }
}
