/*
 * Carries a string array of app ids across a Binder Parcel as a synchronous request answered by
 * WMPFSetMiniProgramBlackListResponse, with getStub choosing the SET_MINI_PROGRAM_BLACK_LIST entry
 * that routes it. The base class's fields go first in both directions, then the array.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

/**
 * Sets the app ids kept out of the recently used list.
 */
public class WMPFSetMiniProgramBlackListRequest extends AbstractWMPFSyncInvokeRequest<WMPFSetMiniProgramBlackListResponse> {

    /**
     * May be null; writeStringArray and createStringArray carry a null array as null, so an unset
     * list arrives unset.
     */
    private String[] blackList;

    public static final Parcelable.Creator<WMPFSetMiniProgramBlackListRequest> CREATOR = new Parcelable.Creator<WMPFSetMiniProgramBlackListRequest>() {
        @Override
        public WMPFSetMiniProgramBlackListRequest createFromParcel(Parcel in) {
            return new WMPFSetMiniProgramBlackListRequest(in);
        }

        @Override
        public WMPFSetMiniProgramBlackListRequest[] newArray(int size) {
            return new WMPFSetMiniProgramBlackListRequest[size];
        }
    };

    protected WMPFSetMiniProgramBlackListRequest(Parcel in) {
        super(in);
        // Must read in the order writeToParcel writes, base fields first and then the array;
        // swapping them would misread every value.
        blackList = in.createStringArray();
    }

    public WMPFSetMiniProgramBlackListRequest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringArray(blackList);
    }

    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        return WMPFSyncInvokeImplStub.SET_MINI_PROGRAM_BLACK_LIST;
    }

    public String[] getBlackList() {
        return blackList;
    }

    public void setBlackList(String[] blackList) {
        // The array is kept by reference, so later edits by the caller show up in what gets
        // parceled.
        this.blackList = blackList;
    }
}
