/*
 * Carries one WMPFDrivingStatus after the base response fields. The status is sent as its enum
 * ordinal and mapped back to a constant by an explicit switch. The field is final, so it is fixed
 * at construction.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.model.WMPFDrivingStatus;
import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

public class WMPFGetDrivingStatusResponse extends AbstractWMPFSyncInvokeResponse {
    protected WMPFGetDrivingStatusResponse(Parcel parcel) {
        super(parcel);
        // Read mapping is fixed: 0 becomes ACTIVE and 1 becomes INACTIVE. Any other number also
        // falls back to INACTIVE, so statuses round-trip only while those two constants hold
        // ordinals 0 and 1.
        switch (parcel.readInt()) {
            case 0:
                drivingStatus = WMPFDrivingStatus.ACTIVE;
                break;
            case 1:
                drivingStatus = WMPFDrivingStatus.INACTIVE;
                break;
            default:
                drivingStatus = WMPFDrivingStatus.INACTIVE;
                break;
        }
    }

    public static final Parcelable.Creator<WMPFGetDrivingStatusResponse> CREATOR = new Parcelable.Creator<WMPFGetDrivingStatusResponse>() {
        @Override
        public WMPFGetDrivingStatusResponse createFromParcel(Parcel parcel) {
            return new WMPFGetDrivingStatusResponse(parcel);
        }

        @Override
        public WMPFGetDrivingStatusResponse[] newArray(int i) {
            return new WMPFGetDrivingStatusResponse[i];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // Writes ordinal(), so drivingStatus must be non-null. Reordering the enum constants would
        // change the numbers the reading switch expects.
        parcel.writeInt(drivingStatus.ordinal());
    }

    /**
     * Final and set only by the constructors; there is no no-argument constructor to leave it
     * unset.
     */
    private final WMPFDrivingStatus drivingStatus;

    public WMPFGetDrivingStatusResponse(WMPFDrivingStatus drivingStatus) {
        this.drivingStatus = drivingStatus;
    }

    public WMPFDrivingStatus getDrivingStatus() {
        return drivingStatus;
    }

    @Override
    public String toString() {
        return "WMPFGetDrivingStatusResponse{" +
                "drivingStatus=" + drivingStatus +
                '}';
    }
}
