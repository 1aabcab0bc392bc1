/*
 * Request to start a floating window, carrying the window layout and the app start parameters over
 * IPC. In parcel form, the parent's fields come first, then the window specification, then the
 * start parameters, each written with writeParcelable and read back with its own class's loader.
 * getStub ties the request to the START_FLOAT_WINDOW stub, and WMPFStartFloatWindowResponse is its
 * response type.
 */
package com.tencent.wmpf.cli.window;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.model.WMPFStartAppParams;
import com.tencent.wmpf.cli.model.protocol.WMPFSyncInvokeImplStub;
import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

public final class WMPFStartFloatWindowRequest extends AbstractWMPFSyncInvokeRequest<WMPFStartFloatWindowResponse> {
    private WMPFFloatWindowSpecific floatSpecific;
    private WMPFStartAppParams params;

    public static final Parcelable.Creator<WMPFStartFloatWindowRequest> CREATOR = new Parcelable.Creator<WMPFStartFloatWindowRequest>() {
        public WMPFStartFloatWindowRequest createFromParcel(Parcel source) {
            return new WMPFStartFloatWindowRequest(source);
        }

        public WMPFStartFloatWindowRequest[] newArray(int size) {
            return new WMPFStartFloatWindowRequest[size];
        }
    };

    /**
     * Reads in the same order writeToParcel writes; either nested object comes back null if null
     * was written.
     */
    public WMPFStartFloatWindowRequest(Parcel in) {
        super(in);
        this.floatSpecific = (WMPFFloatWindowSpecific) in.readParcelable(WMPFFloatWindowSpecific.class.getClassLoader());
        this.params = (WMPFStartAppParams) in.readParcelable(WMPFStartAppParams.class.getClassLoader());
    }

    /**
     * Both fields stay null until their setters are called.
     */
    public WMPFStartFloatWindowRequest() {
    }

    public WMPFFloatWindowSpecific getFloatSpecific() {
        return floatSpecific;
    }

    public void setFloatSpecific(final WMPFFloatWindowSpecific floatSpecific) {
        this.floatSpecific = floatSpecific;
    }

    public WMPFStartAppParams getParams() {
        return params;
    }

    public void setParams(final WMPFStartAppParams params) {
        this.params = params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The nested objects receive flags 0, not the incoming flags.
        dest.writeParcelable(this.floatSpecific, 0);
        dest.writeParcelable(this.params, 0);
    }

    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        return WMPFSyncInvokeImplStub.START_FLOAT_WINDOW;
    }

    @Override
    public String toString() {
        return "WMPFStartFloatWindowRequest{" +
                "floatSpecific=" + floatSpecific +
                ", params=" + params +
                '}';
    }
}
