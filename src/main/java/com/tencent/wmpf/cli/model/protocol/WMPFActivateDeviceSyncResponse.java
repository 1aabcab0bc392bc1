/*
 * Result of the device activation call: the base response fields followed by one invoke token
 * string. It can be built with the token, read from a parcel, or created empty and filled later
 * through setInvokeToken.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

public class WMPFActivateDeviceSyncResponse extends AbstractWMPFSyncInvokeResponse {
    /**
     * Stays null when the no-argument constructor is used and the setter is never called.
     */
    private String invokeToken;

    public WMPFActivateDeviceSyncResponse(String invokeToken) {
        this.invokeToken = invokeToken;
    }

    protected WMPFActivateDeviceSyncResponse(Parcel parcel) {
        super(parcel);
        // Read after the base fields, matching writeToParcel. A null written with writeString
        // comes back as null from readString.
        invokeToken = parcel.readString();
    }

    /**
     * Leaves invokeToken null. A handler is expected to call setInvokeToken before the response is
     * sent.
     */
    public WMPFActivateDeviceSyncResponse() {
    }

    public static final Parcelable.Creator<WMPFActivateDeviceSyncResponse> CREATOR = new Parcelable.Creator<WMPFActivateDeviceSyncResponse>() {
        @Override
        public WMPFActivateDeviceSyncResponse createFromParcel(Parcel parcel) {
            return new WMPFActivateDeviceSyncResponse(parcel);
        }

        @Override
        public WMPFActivateDeviceSyncResponse[] newArray(int i) {
            return new WMPFActivateDeviceSyncResponse[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // The single field written after the base data; add new fields after it on both sides in
        // the same order.
        parcel.writeString(invokeToken);
    }

    public String getInvokeToken() {
        return invokeToken;
    }

    public void setInvokeToken(String invokeToken) {
        this.invokeToken = invokeToken;
    }

    @Override
    public String toString() {
        return "WMPFActivateDeviceSyncResponse{" +
                "invokeToken='" + invokeToken + '\'' +
                '}';
    }
}
