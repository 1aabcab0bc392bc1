/*
 * Reply to the black list request that holds nothing beyond what AbstractWMPFSyncInvokeResponse
 * writes and reads; CREATOR rebuilds it through the protected constructor, which hands the whole
 * Parcel to the base class.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

/**
 * Response for SET_MINI_PROGRAM_BLACK_LIST with the base fields only.
 */
public class WMPFSetMiniProgramBlackListResponse extends AbstractWMPFSyncInvokeResponse {

    public static final Parcelable.Creator<WMPFSetMiniProgramBlackListResponse> CREATOR = new Parcelable.Creator<WMPFSetMiniProgramBlackListResponse>() {
        @Override
        public WMPFSetMiniProgramBlackListResponse createFromParcel(Parcel in) {
            return new WMPFSetMiniProgramBlackListResponse(in);
        }

        @Override
        public WMPFSetMiniProgramBlackListResponse[] newArray(int size) {
            return new WMPFSetMiniProgramBlackListResponse[size];
        }
    };

    protected WMPFSetMiniProgramBlackListResponse(Parcel in) {
        super(in);
    }

    public WMPFSetMiniProgramBlackListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // There are no own fields, so the Parcel holds only the base data and stays in step with
        // the constructor, which reads only through super.
        super.writeToParcel(dest, flags);
    }
}
