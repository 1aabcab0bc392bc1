/*
 * Carries a WMPFUiApi.WMPFReloadActionType across a Parcel as a synchronous request routed by
 * SET_UP_RELOAD_TYPE. The enum goes over as its constant name, so sender and receiver must share
 * the same constant names, while reordering the constants does no harm.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.api.WMPFUiApi;
import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

/**
 * Sets what the reload button does.
 */
public class WMPFSetUpReloadTypeRequest extends AbstractWMPFSyncInvokeRequest<WMPFSetUpReloadTypeResponse> {

    private WMPFUiApi.WMPFReloadActionType type;

    public static final Parcelable.Creator<WMPFSetUpReloadTypeRequest> CREATOR = new Parcelable.Creator<WMPFSetUpReloadTypeRequest>() {
        @Override
        public WMPFSetUpReloadTypeRequest createFromParcel(Parcel in) {
            return new WMPFSetUpReloadTypeRequest(in);
        }

        @Override
        public WMPFSetUpReloadTypeRequest[] newArray(int size) {
            return new WMPFSetUpReloadTypeRequest[size];
        }
    };

    protected WMPFSetUpReloadTypeRequest(Parcel in) {
        super(in);
        // valueOf needs an exact constant name: an unknown name throws IllegalArgumentException,
        // and a null string throws NullPointerException.
        type = WMPFUiApi.WMPFReloadActionType.valueOf(in.readString());
    }

    public WMPFSetUpReloadTypeRequest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // type must be non-null here because name() is called on it; the string written is what
        // the constructor's valueOf reads back.
        dest.writeString(type.name());
    }

    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        return WMPFSyncInvokeImplStub.SET_UP_RELOAD_TYPE;
    }

    public WMPFUiApi.WMPFReloadActionType getType() {
        return type;
    }

    public void setType(WMPFUiApi.WMPFReloadActionType type) {
        this.type = type;
    }
}
