/*
 * Returns every setting as an array of WMPFSettingItem, parcelled as a typed array after the base
 * response fields. The array is held and returned by reference, and can be replaced with the
 * setter.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.model.WMPFSettingItem;
import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

import java.util.Arrays;

public class WMPFGetAllSettingResponse extends AbstractWMPFSyncInvokeResponse {
    /**
     * Null after the no-argument constructor until setSettingItems is called.
     */
    private WMPFSettingItem[] settingItems;
    protected WMPFGetAllSettingResponse(Parcel parcel) {
        super(parcel);
        // Uses WMPFSettingItem.CREATOR to rebuild each element. A null array written by
        // writeTypedArray reads back as null.
        settingItems = parcel.createTypedArray(WMPFSettingItem.CREATOR);
    }

    public WMPFGetAllSettingResponse() {
    }

    public static final Parcelable.Creator<WMPFGetAllSettingResponse> CREATOR = new Parcelable.Creator<WMPFGetAllSettingResponse>() {
        @Override
        public WMPFGetAllSettingResponse createFromParcel(Parcel parcel) {
            return new WMPFGetAllSettingResponse(parcel);
        }

        @Override
        public WMPFGetAllSettingResponse[] newArray(int i) {
            return new WMPFGetAllSettingResponse[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // Must stay after the base write, matching the read order in the parcel constructor.
        parcel.writeTypedArray(settingItems, flags);
    }

    public WMPFSettingItem[] getSettingItems() {
        return settingItems;
    }

    public void setSettingItems(WMPFSettingItem[] settingItems) {
        this.settingItems = settingItems;
    }

    @Override
    public String toString() {
        return "WMPFGetAllSettingResponse{" +
                "settingItems=" + Arrays.toString(settingItems) +
                '}';
    }
}
