/*
 * Sends an optional appId after the base request fields and pairs the request with the PRELOAD
 * stub. The appId is a plain nullable string, set through setAppId after construction.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

/**
 * Preloads the runtime, for one mini program when appId is set.
 */
public class WMPFPreloadRequest extends AbstractWMPFSyncInvokeRequest<WMPFPreloadResponse> {

    /**
     * null unless setAppId is called; writeString and readString carry null through unchanged.
     */
    private String appId;

    public static final Parcelable.Creator<WMPFPreloadRequest> CREATOR = new Parcelable.Creator<WMPFPreloadRequest>() {
        @Override
        public WMPFPreloadRequest createFromParcel(Parcel in) {
            return new WMPFPreloadRequest(in);
        }

        @Override
        public WMPFPreloadRequest[] newArray(int size) {
            return new WMPFPreloadRequest[size];
        }
    };

    protected WMPFPreloadRequest(Parcel in) {
        super(in);
        // Read after the base fields, the same order writeToParcel uses.
        appId = in.readString();
    }

    /**
     * Leaves appId null; call setAppId before sending to target one mini program.
     */
    public WMPFPreloadRequest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(appId);
    }

    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        // Names the stub that handles this request.
        return WMPFSyncInvokeImplStub.PRELOAD;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
