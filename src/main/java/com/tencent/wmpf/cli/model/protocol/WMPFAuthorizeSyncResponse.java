/*
 * Reply to the authorize request, carrying one OAuth code string after the base response fields.
 * The code may be absent, so the getter is marked nullable.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

public class WMPFAuthorizeSyncResponse extends AbstractWMPFSyncInvokeResponse {
    /**
     * Null after the no-argument constructor until setOauthCode is called.
     */
    private String oauthCode;

    protected WMPFAuthorizeSyncResponse(Parcel parcel) {
        super(parcel);
        // Read after the base fields, matching the single writeString in writeToParcel.
        oauthCode = parcel.readString();
    }

    public WMPFAuthorizeSyncResponse() {
    }

    public WMPFAuthorizeSyncResponse(String oauthCode) {
        this.oauthCode = oauthCode;
    }

    public static final Parcelable.Creator<WMPFAuthorizeSyncResponse> CREATOR = new Parcelable.Creator<WMPFAuthorizeSyncResponse>() {
        @Override
        public WMPFAuthorizeSyncResponse createFromParcel(Parcel parcel) {
            return new WMPFAuthorizeSyncResponse(parcel);
        }

        @Override
        public WMPFAuthorizeSyncResponse[] newArray(int i) {
            return new WMPFAuthorizeSyncResponse[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(oauthCode);
    }

    @Nullable
    public String getOauthCode() {
        return oauthCode;
    }

    public void setOauthCode(String oauthCode) {
        this.oauthCode = oauthCode;
    }
}
