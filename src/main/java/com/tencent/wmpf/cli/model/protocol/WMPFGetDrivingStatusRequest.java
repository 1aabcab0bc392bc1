/*
 * Payload-free request for the driving status. It sends only the base request fields and names the
 * GET_DRIVING_STATUS stub, whose reply is a WMPFGetDrivingStatusResponse.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

public class WMPFGetDrivingStatusRequest extends AbstractWMPFSyncInvokeRequest<WMPFGetDrivingStatusResponse> {
    protected WMPFGetDrivingStatusRequest(Parcel parcel) {
        super(parcel);
    }

    public static final Parcelable.Creator<WMPFGetDrivingStatusRequest> CREATOR = new Parcelable.Creator<WMPFGetDrivingStatusRequest>() {
        @Override
        public WMPFGetDrivingStatusRequest createFromParcel(Parcel parcel) {
            return new WMPFGetDrivingStatusRequest(parcel);
        }

        @Override
        public WMPFGetDrivingStatusRequest[] newArray(int i) {
            return new WMPFGetDrivingStatusRequest[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only base fields cross the parcel; a new field must be written here and read in the
        // parcel constructor in the same order.
        super.writeToParcel(parcel, flags);
    }


    public WMPFGetDrivingStatusRequest() {
    }

    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        // The stub constant is what tells this request apart from the other empty requests.
        return WMPFSyncInvokeImplStub.GET_DRIVING_STATUS;
    }
}
