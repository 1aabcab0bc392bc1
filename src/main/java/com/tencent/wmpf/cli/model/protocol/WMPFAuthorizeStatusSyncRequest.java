/*
 * Request with no payload of its own. Only the base request's fields cross the parcel, and the
 * AUTHORIZE_STATUS stub alone names the operation, answered by WMPFAuthorizeStatusSyncResponse.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

public class WMPFAuthorizeStatusSyncRequest extends AbstractWMPFSyncInvokeRequest<WMPFAuthorizeStatusSyncResponse> {
    protected WMPFAuthorizeStatusSyncRequest(Parcel parcel) {
        super(parcel);
    }

    public static final Parcelable.Creator<WMPFAuthorizeStatusSyncRequest> CREATOR = new Parcelable.Creator<WMPFAuthorizeStatusSyncRequest>() {
        @Override
        public WMPFAuthorizeStatusSyncRequest createFromParcel(Parcel parcel) {
            return new WMPFAuthorizeStatusSyncRequest(parcel);
        }

        @Override
        public WMPFAuthorizeStatusSyncRequest[] newArray(int i) {
            return new WMPFAuthorizeStatusSyncRequest[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes only the base fields. A field added later must be written here and read in the
        // parcel constructor in the same position.
        super.writeToParcel(parcel, flags);
    }


    public WMPFAuthorizeStatusSyncRequest() {
    }

    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        // This constant is the only thing that separates this request from the other payload-free
        // requests.
        return WMPFSyncInvokeImplStub.AUTHORIZE_STATUS;
    }
}
