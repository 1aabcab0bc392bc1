/*
 * Wraps one WMPFDevice in a parcelable request that expects a WMPFActivateDeviceSyncResponse and
 * names the ACTIVATE_DEVICE stub. The parcel holds the base request's fields first and the device
 * after them. The reading constructor and writeToParcel must keep that order.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.model.WMPFDevice;
import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

public class WMPFActivateDeviceSyncRequest extends AbstractWMPFSyncInvokeRequest<WMPFActivateDeviceSyncResponse> {
    protected WMPFActivateDeviceSyncRequest(Parcel parcel) {
        super(parcel);
        // Runs after super(parcel), so the base fields are already consumed. WMPFDevice's class
        // loader is passed so the nested parcelable can be rebuilt on the receiving side.
        wmpfDevice = parcel.readParcelable(WMPFDevice.class.getClassLoader());
    }

    public static final Parcelable.Creator<WMPFActivateDeviceSyncRequest> CREATOR = new Parcelable.Creator<WMPFActivateDeviceSyncRequest>() {
        @Override
        public WMPFActivateDeviceSyncRequest createFromParcel(Parcel parcel) {
            return new WMPFActivateDeviceSyncRequest(parcel);
        }

        @Override
        public WMPFActivateDeviceSyncRequest[] newArray(int i) {
            return new WMPFActivateDeviceSyncRequest[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // Must stay the last write, mirroring the read order in the parcel constructor.
        parcel.writeParcelable(wmpfDevice, 0);
    }

    private final WMPFDevice wmpfDevice;

    public WMPFDevice getWmpfDevice() {
        return wmpfDevice;
    }

    public WMPFActivateDeviceSyncRequest(WMPFDevice wmpfDevice) {
        this.wmpfDevice = wmpfDevice;
    }

    @Override
    public String toString() {
        // The base class's text is joined directly in front of this class's text, with no
        // separator.
        return super.toString() +
                "WMPFActivateDeviceSyncRequest{" +
                "wmpfDevice=" + wmpfDevice +
                '}';
    }

    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        // Returning ACTIVATE_DEVICE ties this request to that WMPFSyncInvokeImplStub entry. A
        // copied class that forgets to change it would be routed as device activation.
        return WMPFSyncInvokeImplStub.ACTIVATE_DEVICE;
    }
}
