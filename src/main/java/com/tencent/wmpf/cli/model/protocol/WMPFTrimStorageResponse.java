/*
 * Reply to a storage-trim call carrying two usage figures, one from before and one from after
 * trimming, on top of the base response data. The values are set once through the two-int
 * constructor and exposed only through getters. The Parcel constructor reads them back in the
 * order writeToParcel writes them.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

public class WMPFTrimStorageResponse extends AbstractWMPFSyncInvokeResponse {

    public static final Parcelable.Creator<WMPFTrimStorageResponse> CREATOR = new Parcelable.Creator<WMPFTrimStorageResponse>() {
        @Override
        public WMPFTrimStorageResponse createFromParcel(Parcel in) {
            return new WMPFTrimStorageResponse(in);
        }

        @Override
        public WMPFTrimStorageResponse[] newArray(int size) {
            return new WMPFTrimStorageResponse[size];
        }
    };

    /**
     * No unit is defined here. Both fields stay 0 when the object is built with the no-arg
     * constructor.
     */
    private int beforeTrimStorageUsage;
    private int afterTrimStorageUsage;

    protected WMPFTrimStorageResponse(Parcel in) {
        super(in);
        // Order matters: the before value is written first and the after value second. Swapping
        // either the reads or the writes would exchange the two figures on the receiving side.
        beforeTrimStorageUsage = in.readInt();
        afterTrimStorageUsage = in.readInt();
    }

    public WMPFTrimStorageResponse(int beforeTrimStorageUsage, int afterTrimStorageUsage) {
        this.beforeTrimStorageUsage = beforeTrimStorageUsage;
        this.afterTrimStorageUsage = afterTrimStorageUsage;
    }

    public WMPFTrimStorageResponse() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getBeforeTrimStorageUsage() {
        return beforeTrimStorageUsage;
    }

    public int getAfterTrimStorageUsage() {
        return afterTrimStorageUsage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(beforeTrimStorageUsage);
        dest.writeInt(afterTrimStorageUsage);
    }

}
