/*
 * Sync-invoke request asking for a mini program to start, carrying launch parameters, a
 * full-screen flag and a landscape mode. getStub ties it to START_APP, and its reply type is
 * WMPFStartAppResponse. The Parcel constructor reads the fields back after the base class's data,
 * in the same order writeToParcel writes them.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.api.WMPFMiniProgramApi;
import com.tencent.wmpf.cli.model.WMPFStartAppParams;
import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

public class WMPFStartAppRequest extends AbstractWMPFSyncInvokeRequest<WMPFStartAppResponse> {

    private WMPFStartAppParams params;
    private boolean forceFullScreen;
    /**
     * Defaults to NORMAL, so a request made with the no-arg constructor still has a constant name
     * to write.
     */
    private WMPFMiniProgramApi.LandscapeMode landscapeMode = WMPFMiniProgramApi.LandscapeMode.NORMAL;

    public static final Parcelable.Creator<WMPFStartAppRequest> CREATOR = new Parcelable.Creator<WMPFStartAppRequest>() {
        @Override
        public WMPFStartAppRequest createFromParcel(Parcel in) {
            return new WMPFStartAppRequest(in);
        }

        @Override
        public WMPFStartAppRequest[] newArray(int size) {
            return new WMPFStartAppRequest[size];
        }
    };

    protected WMPFStartAppRequest(Parcel in) {
        // super(in) must run first because the base data leads the parcel; reading the fields
        // before it would misalign every value.
        super(in);
        params = in.readParcelable(WMPFStartAppParams.class.getClassLoader());
        forceFullScreen = in.readInt() != 0;
        // valueOf throws IllegalArgumentException if the string names no LandscapeMode constant.
        landscapeMode = WMPFMiniProgramApi.LandscapeMode.valueOf(in.readString());
    }

    public WMPFStartAppRequest() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(params, 0);
        // True goes as 1 and false as 0; reading treats any nonzero int as true.
        dest.writeInt(forceFullScreen ? 1 : 0);
        // Sent by constant name, so landscapeMode must not be null when writing, because name() is
        // called on it.
        dest.writeString(landscapeMode.name());
    }

    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        return WMPFSyncInvokeImplStub.START_APP;
    }

    public WMPFStartAppParams getParams() {
        return params;
    }

    public void setParams(WMPFStartAppParams params) {
        this.params = params;
    }

    public boolean isForceFullScreen() {
        return forceFullScreen;
    }

    public void setForceFullScreen(boolean forceFullScreen) {
        this.forceFullScreen = forceFullScreen;
    }

    public WMPFMiniProgramApi.LandscapeMode getLandscapeMode() {
        return landscapeMode;
    }

    public void setLandscapeMode(WMPFMiniProgramApi.LandscapeMode landscapeMode) {
        this.landscapeMode = landscapeMode;
    }

    @Override
    public String toString() {
        return "WMPFStartAppRequest{" +
                "params=" + params +
                ", forceFullScreen=" + forceFullScreen +
                ", landscapeMode=" + landscapeMode +
                '}';
    }
}
