/*
 * Requests user authorization and carries the login UI style to use. The parcel holds the base
 * fields and then the style's enum name. The AUTHORIZE stub selects the handler, and the reply is
 * a WMPFAuthorizeSyncResponse.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.tencent.wmpf.cli.api.WMPFAccountApi;
import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

public class WMPFAuthorizeSyncRequest extends AbstractWMPFSyncInvokeRequest<WMPFAuthorizeSyncResponse> {
    /**
     * FULLSCREEN is used unless setUiStyle is called before the request is sent.
     */
    private WMPFAccountApi.WMPFLoginUIStyle uiStyle = WMPFAccountApi.WMPFLoginUIStyle.FULLSCREEN;

    protected WMPFAuthorizeSyncRequest(Parcel parcel) {
        super(parcel);
        // The style crosses the parcel by name, not by ordinal. valueOf throws
        // IllegalArgumentException if the name matches no WMPFLoginUIStyle constant, and throws
        // NullPointerException if the string read is null.
        uiStyle = WMPFAccountApi.WMPFLoginUIStyle.valueOf(parcel.readString());
    }

    public WMPFAuthorizeSyncRequest() {
    }

    public static final Parcelable.Creator<WMPFAuthorizeSyncRequest> CREATOR = new Parcelable.Creator<WMPFAuthorizeSyncRequest>() {
        @Override
        public WMPFAuthorizeSyncRequest createFromParcel(Parcel parcel) {
            return new WMPFAuthorizeSyncRequest(parcel);
        }

        @Override
        public WMPFAuthorizeSyncRequest[] newArray(int i) {
            return new WMPFAuthorizeSyncRequest[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // Calls name() on uiStyle, so uiStyle must be non-null when the request is written.
        parcel.writeString(uiStyle.name());
    }

    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        return WMPFSyncInvokeImplStub.AUTHORIZE;
    }

    @NonNull
    public WMPFAccountApi.WMPFLoginUIStyle getUiStyle() {
        return uiStyle;
    }

    public void setUiStyle(WMPFAccountApi.WMPFLoginUIStyle uiStyle) {
        this.uiStyle = uiStyle;
    }
}
