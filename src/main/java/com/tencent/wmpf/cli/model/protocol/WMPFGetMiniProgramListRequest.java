/*
 * Payload-free request for the mini program list. Only the base request fields are parcelled, and
 * the GET_MINI_PROGRAM_LIST stub selects the handler, answered by WMPFGetMiniProgramListResponse.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

public class WMPFGetMiniProgramListRequest extends AbstractWMPFSyncInvokeRequest<WMPFGetMiniProgramListResponse> {
    protected WMPFGetMiniProgramListRequest(Parcel parcel) {
        super(parcel);
    }

    public static final Parcelable.Creator<WMPFGetMiniProgramListRequest> CREATOR = new Parcelable.Creator<WMPFGetMiniProgramListRequest>() {
        @Override
        public WMPFGetMiniProgramListRequest createFromParcel(Parcel parcel) {
            return new WMPFGetMiniProgramListRequest(parcel);
        }

        @Override
        public WMPFGetMiniProgramListRequest[] newArray(int i) {
            return new WMPFGetMiniProgramListRequest[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes only the base fields; any field added later needs a matching write here and a
        // read in the parcel constructor.
        super.writeToParcel(parcel, flags);
    }


    public WMPFGetMiniProgramListRequest() {
    }

    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        // Returning GET_MINI_PROGRAM_LIST is the only thing that routes this otherwise empty
        // request to its handler.
        return WMPFSyncInvokeImplStub.GET_MINI_PROGRAM_LIST;
    }
}
