/*
 * Sync-invoke request with no payload of its own. getStub maps it to SUICIDE, and its declared
 * reply type is WMPFSuicideResponse. Its parcel form is only the base request's data.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

public class WMPFSuicideRequest extends AbstractWMPFSyncInvokeRequest<WMPFSuicideResponse> {

    public static final Parcelable.Creator<WMPFSuicideRequest> CREATOR = new Parcelable.Creator<WMPFSuicideRequest>() {
        @Override
        public WMPFSuicideRequest createFromParcel(Parcel in) {
            return new WMPFSuicideRequest(in);
        }

        @Override
        public WMPFSuicideRequest[] newArray(int size) {
            return new WMPFSuicideRequest[size];
        }
    };

    protected WMPFSuicideRequest(Parcel in) {
        super(in);
    }

    public WMPFSuicideRequest() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * The request carries no fields, so this constant is the only thing that distinguishes it from
     * the other payload-free requests. Returning a different constant changes which stub it is
     * tied to.
     */
    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        return WMPFSyncInvokeImplStub.SUICIDE;
    }

}
