/*
 * Answer to the authorize-status request: a flag for whether the user is authorized, plus an OAuth
 * code and an open ID. The fields are written and read after the base response data in the order
 * flag, code, id. They are read-only once built.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

public class WMPFAuthorizeStatusSyncResponse extends AbstractWMPFSyncInvokeResponse {
    /**
     * The defaults (false and two empty strings) apply only to the no-argument constructor. The
     * other constructors overwrite them.
     */
    private boolean isAuthorized = false;
    private String oauthCode = "";
    private String openId = "";

    protected WMPFAuthorizeStatusSyncResponse(Parcel parcel) {
        super(parcel);
        // Parcel has no boolean here, so it is sent as an int. writeToParcel sends 1 or 0, and any
        // nonzero value reads back as true.
        isAuthorized = parcel.readInt() != 0;
        oauthCode = parcel.readString();
        openId = parcel.readString();
    }

    public WMPFAuthorizeStatusSyncResponse() {
    }

    /**
     * Takes the arguments as given, so passing null replaces the empty-string defaults with null.
     */
    public WMPFAuthorizeStatusSyncResponse(boolean isAuthorized, String oauthCode, String openId) {
        this.isAuthorized = isAuthorized;
        this.oauthCode = oauthCode;
        this.openId = openId;
    }

    public static final Parcelable.Creator<WMPFAuthorizeStatusSyncResponse> CREATOR = new Parcelable.Creator<WMPFAuthorizeStatusSyncResponse>() {
        @Override
        public WMPFAuthorizeStatusSyncResponse createFromParcel(Parcel parcel) {
            return new WMPFAuthorizeStatusSyncResponse(parcel);
        }

        @Override
        public WMPFAuthorizeStatusSyncResponse[] newArray(int i) {
            return new WMPFAuthorizeStatusSyncResponse[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // The order is flag, oauthCode, openId; it must match the parcel constructor exactly.
        parcel.writeInt(isAuthorized ? 1 : 0);
        parcel.writeString(oauthCode);
        parcel.writeString(openId);
    }

    public boolean isAuthorized() {
        return isAuthorized;
    }

    public String getOauthCode() {
        return oauthCode;
    }

    public String getOpenId() {
        return openId;
    }
}
