/*
 * Carries a WMPFUiApi.WMPFCloseActionType across a Parcel as a synchronous request routed by
 * SET_UP_CLOSE_TYPE. The enum travels as its constant name, not its ordinal, so both sides must
 * agree on the names rather than on the order of the constants.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.api.WMPFUiApi;
import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

/**
 * Sets what the close button does.
 */
public class WMPFSetUpCloseTypeRequest extends AbstractWMPFSyncInvokeRequest<WMPFSetUpCloseTypeResponse> {

    private WMPFUiApi.WMPFCloseActionType type;

    public static final Parcelable.Creator<WMPFSetUpCloseTypeRequest> CREATOR = new Parcelable.Creator<WMPFSetUpCloseTypeRequest>() {
        @Override
        public WMPFSetUpCloseTypeRequest createFromParcel(Parcel in) {
            return new WMPFSetUpCloseTypeRequest(in);
        }

        @Override
        public WMPFSetUpCloseTypeRequest[] newArray(int size) {
            return new WMPFSetUpCloseTypeRequest[size];
        }
    };

    protected WMPFSetUpCloseTypeRequest(Parcel in) {
        super(in);
        // valueOf throws IllegalArgumentException for a name the local enum lacks and
        // NullPointerException for a null string, so the received name must match a constant
        // exactly.
        type = WMPFUiApi.WMPFCloseActionType.valueOf(in.readString());
    }

    public WMPFSetUpCloseTypeRequest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // name() is called on type, so type has to be set before the request is parceled.
        dest.writeString(type.name());
    }

    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        return WMPFSyncInvokeImplStub.SET_UP_CLOSE_TYPE;
    }

    public WMPFUiApi.WMPFCloseActionType getType() {
        return type;
    }

    public void setType(WMPFUiApi.WMPFCloseActionType type) {
        this.type = type;
    }
}
