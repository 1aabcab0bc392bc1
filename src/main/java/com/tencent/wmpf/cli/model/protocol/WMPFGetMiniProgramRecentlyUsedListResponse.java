/*
 * Carries the recently used mini programs after the base response fields. The superclass writes
 * and reads its part first, and this class appends the array on both sides in the same order.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.model.WMPFMiniProgramInfo;
import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

/**
 * The recently used mini programs, latest first, less the black list.
 */
public class WMPFGetMiniProgramRecentlyUsedListResponse extends AbstractWMPFSyncInvokeResponse {

    /**
     * Stays null when built with the no-argument constructor until setMiniProgramInfos is called.
     */
    private WMPFMiniProgramInfo[] miniProgramInfos;

    public static final Parcelable.Creator<WMPFGetMiniProgramRecentlyUsedListResponse> CREATOR = new Parcelable.Creator<WMPFGetMiniProgramRecentlyUsedListResponse>() {
        @Override
        public WMPFGetMiniProgramRecentlyUsedListResponse createFromParcel(Parcel in) {
            return new WMPFGetMiniProgramRecentlyUsedListResponse(in);
        }

        @Override
        public WMPFGetMiniProgramRecentlyUsedListResponse[] newArray(int size) {
            return new WMPFGetMiniProgramRecentlyUsedListResponse[size];
        }
    };

    protected WMPFGetMiniProgramRecentlyUsedListResponse(Parcel in) {
        // The base fields come first; any other order would shift every later read.
        super(in);
        // Each element is rebuilt through WMPFMiniProgramInfo.CREATOR. A null array written by the
        // sender is returned as null here, so readers should check before iterating.
        miniProgramInfos = in.createTypedArray(WMPFMiniProgramInfo.CREATOR);
    }

    public WMPFGetMiniProgramRecentlyUsedListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Appended after the base fields, matching the read order in the Parcel constructor.
        dest.writeTypedArray(miniProgramInfos, 0);
    }

    public WMPFMiniProgramInfo[] getMiniProgramInfos() {
        return miniProgramInfos;
    }

    /**
     * Stores the given array reference itself, not a copy.
     */
    public void setMiniProgramInfos(WMPFMiniProgramInfo[] miniProgramInfos) {
        this.miniProgramInfos = miniProgramInfos;
    }
}
