/*
 * Carries one float ratio across a Parcel as a synchronous request routed by SET_WINDOW_RATIO. The
 * value is fixed at construction: there is no no-argument constructor and no setter, so callers
 * pass it to new and can only read it afterwards.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

/**
 * Sets the window's ratio.
 */
public class WMPFSetWindowRatioRequest extends AbstractWMPFSyncInvokeRequest<WMPFSetWindowRatioResponse> {

    private float ratio;

    public static final Parcelable.Creator<WMPFSetWindowRatioRequest> CREATOR = new Parcelable.Creator<WMPFSetWindowRatioRequest>() {
        @Override
        public WMPFSetWindowRatioRequest createFromParcel(Parcel in) {
            return new WMPFSetWindowRatioRequest(in);
        }

        @Override
        public WMPFSetWindowRatioRequest[] newArray(int size) {
            return new WMPFSetWindowRatioRequest[size];
        }
    };

    protected WMPFSetWindowRatioRequest(Parcel in) {
        super(in);
        // Read after the base fields to match writeToParcel; writeFloat and readFloat keep the
        // exact float, so 0.75f arrives as 0.75f.
        ratio = in.readFloat();
    }

    public WMPFSetWindowRatioRequest(float ratio) {
        this.ratio = ratio;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeFloat(ratio);
    }

    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        return WMPFSyncInvokeImplStub.SET_WINDOW_RATIO;
    }

    public float getRatio() {
        return ratio;
    }
}
