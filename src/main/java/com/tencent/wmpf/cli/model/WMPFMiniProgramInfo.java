/*
 * Builds a list entry by assigning the appId, nickname and icon URL fields it inherits from
 * WxaItem. Parcelling is left entirely to WxaItem, so the parcel layout is whatever WxaItem writes
 * and reads.
 */
package com.tencent.wmpf.cli.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A mini program in the launcher's lists: the {@link WxaItem} fields.
 */
public class WMPFMiniProgramInfo extends WxaItem {

    public WMPFMiniProgramInfo(String appId, String appNickName, String appIconURL) {
        this.appId = appId;
        this.appNickName = appNickName;
        this.appIconURL = appIconURL;
    }

    /**
     * Delegates reading to WxaItem, so it stays in step with WxaItem's writeToParcel.
     */
    protected WMPFMiniProgramInfo(Parcel in) {
        super(in);
    }

    /**
     * Declared here so unmarshalling yields WMPFMiniProgramInfo elements, the type the list
     * responses pass to createTypedArray.
     */
    public static final Parcelable.Creator<WMPFMiniProgramInfo> CREATOR = new Parcelable.Creator<WMPFMiniProgramInfo>() {
        @Override
        public WMPFMiniProgramInfo createFromParcel(Parcel in) {
            return new WMPFMiniProgramInfo(in);
        }

        @Override
        public WMPFMiniProgramInfo[] newArray(int size) {
            return new WMPFMiniProgramInfo[size];
        }
    };
}
