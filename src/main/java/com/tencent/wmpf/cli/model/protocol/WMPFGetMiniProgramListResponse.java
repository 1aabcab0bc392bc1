/*
 * Carries the mini program array after the base response fields. The superclass writes its fields
 * first and the subclass appends the array, and the Parcel constructor reads them back in that
 * same order.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.model.WMPFMiniProgramInfo;
import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

/**
 * The mini programs the service app knows, answering GET_MINI_PROGRAM_LIST.
 */
public class WMPFGetMiniProgramListResponse extends AbstractWMPFSyncInvokeResponse {

    private WMPFMiniProgramInfo[] miniProgramInfos;

    public static final Parcelable.Creator<WMPFGetMiniProgramListResponse> CREATOR = new Parcelable.Creator<WMPFGetMiniProgramListResponse>() {
        @Override
        public WMPFGetMiniProgramListResponse createFromParcel(Parcel in) {
            return new WMPFGetMiniProgramListResponse(in);
        }

        @Override
        public WMPFGetMiniProgramListResponse[] newArray(int size) {
            return new WMPFGetMiniProgramListResponse[size];
        }
    };

    protected WMPFGetMiniProgramListResponse(Parcel in) {
        // The base fields must be read first; reading the array before them would misalign every
        // read that follows.
        super(in);
        // Each element is rebuilt through WMPFMiniProgramInfo.CREATOR. A null array written on the
        // other side comes back as null, not as an empty array.
        miniProgramInfos = in.createTypedArray(WMPFMiniProgramInfo.CREATOR);
    }

    /**
     * Leaves miniProgramInfos null until setMiniProgramInfos is called.
     */
    public WMPFGetMiniProgramListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Appended after the base fields, mirroring the read order in the Parcel constructor.
        dest.writeTypedArray(miniProgramInfos, 0);
    }

    public WMPFMiniProgramInfo[] getMiniProgramInfos() {
        return miniProgramInfos;
    }

    /**
     * Keeps the caller's array reference itself, so later changes to that array show through the
     * getter.
     */
    public void setMiniProgramInfos(WMPFMiniProgramInfo[] miniProgramInfos) {
        this.miniProgramInfos = miniProgramInfos;
    }
}
