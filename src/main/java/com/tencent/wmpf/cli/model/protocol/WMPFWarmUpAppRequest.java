/*
 * Sync-invoke request tied to WARM_UP_APP, carrying start parameters and an optional float window
 * size, with WMPFWarmUpAppResponse as its reply type. The params are fixed at construction, since
 * the field is final and has no setter. The window size can be changed afterwards. Both values
 * travel after the base request data.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.model.WMPFStartAppParams;
import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

public class WMPFWarmUpAppRequest extends AbstractWMPFSyncInvokeRequest<WMPFWarmUpAppResponse> {

    /**
     * Only the constructors assign this field. It may be null, in which case writeParcelable
     * writes a null marker that readParcelable turns back into null.
     */
    private final WMPFStartAppParams params;
    /**
     * Stays null unless setFloatWindowSize is called, and a null value survives parceling the same
     * way.
     */
    private Point floatWindowSize;

    public static final Parcelable.Creator<WMPFWarmUpAppRequest> CREATOR = new Parcelable.Creator<WMPFWarmUpAppRequest>() {
        @Override
        public WMPFWarmUpAppRequest createFromParcel(Parcel in) {
            return new WMPFWarmUpAppRequest(in);
        }

        @Override
        public WMPFWarmUpAppRequest[] newArray(int size) {
            return new WMPFWarmUpAppRequest[size];
        }
    };

    protected WMPFWarmUpAppRequest(Parcel in) {
        super(in);
        // Both nested objects are loaded with this request class's own class loader, in the order
        // they are written.
        params = in.readParcelable(getClass().getClassLoader());
        floatWindowSize = in.readParcelable(getClass().getClassLoader());
    }

    public WMPFWarmUpAppRequest(WMPFStartAppParams params) {
        this.params = params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(params, 0);
        dest.writeParcelable(floatWindowSize, 0);
    }

    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        return WMPFSyncInvokeImplStub.WARM_UP_APP;
    }

    public WMPFStartAppParams getParams() {
        return params;
    }

    public Point getFloatWindowSize() {
        return floatWindowSize;
    }

    public void setFloatWindowSize(Point floatWindowSize) {
        this.floatWindowSize = floatWindowSize;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("WMPFWarmUpAppRequest{");
        sb.append("floatWindowSize=").append(floatWindowSize);
        sb.append(", params=").append(params);
        sb.append('}');
        return sb.toString();
    }
}
