/*
 * Parcelable envelope that carries a sync request across processes together with a
 * WMPFSyncInvokeImplStub constant.
 */
package com.tencent.wmpf.cli.task;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.tencent.wmpf.cli.model.protocol.WMPFSyncInvokeImplStub;
import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

public class WMPFSyncInvokeRequestWrapper implements Parcelable {
    @NonNull
    private final WMPFSyncInvokeImplStub implStub;

    @NonNull
    private final AbstractWMPFSyncInvokeRequest request;

    public WMPFSyncInvokeRequestWrapper(AbstractWMPFSyncInvokeRequest request, WMPFSyncInvokeImplStub implStub) {
        this.implStub = implStub;
        this.request = request;
    }

    /**
     * Reads in the same order writeToParcel writes: the stub's enum name, then the request.
     * valueOf throws for a name that the receiving side's enum lacks.
     */
    protected WMPFSyncInvokeRequestWrapper(Parcel in) {
        implStub = WMPFSyncInvokeImplStub.valueOf(in.readString());
        // writeParcelable records the concrete request class, so this recreates that subclass
        // through its own CREATOR, found with this class's class loader.
        request = in.readParcelable(getClass().getClassLoader());
    }

    public static final Creator<WMPFSyncInvokeRequestWrapper> CREATOR = new Creator<WMPFSyncInvokeRequestWrapper>() {
        @Override
        public WMPFSyncInvokeRequestWrapper createFromParcel(Parcel in) {
            return new WMPFSyncInvokeRequestWrapper(in);
        }

        @Override
        public WMPFSyncInvokeRequestWrapper[] newArray(int size) {
            return new WMPFSyncInvokeRequestWrapper[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(implStub.name());
        dest.writeParcelable(request, 0);
    }

    public WMPFSyncInvokeImplStub getImplStub() {
        return implStub;
    }

    public AbstractWMPFSyncInvokeRequest getRequest() {
        return request;
    }
}
