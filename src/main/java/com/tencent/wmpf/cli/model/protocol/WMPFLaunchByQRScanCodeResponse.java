/*
 * The reply to a QR launch, with no fields of its own. Only the base response fields are
 * parcelled, so the outcome is carried entirely by the superclass fields.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

/**
 * Response for LAUNCH_BY_QR_SCAN_CODE with the base fields only.
 */
public class WMPFLaunchByQRScanCodeResponse extends AbstractWMPFSyncInvokeResponse {

    public static final Parcelable.Creator<WMPFLaunchByQRScanCodeResponse> CREATOR = new Parcelable.Creator<WMPFLaunchByQRScanCodeResponse>() {
        @Override
        public WMPFLaunchByQRScanCodeResponse createFromParcel(Parcel in) {
            return new WMPFLaunchByQRScanCodeResponse(in);
        }

        @Override
        public WMPFLaunchByQRScanCodeResponse[] newArray(int size) {
            return new WMPFLaunchByQRScanCodeResponse[size];
        }
    };

    protected WMPFLaunchByQRScanCodeResponse(Parcel in) {
        // Reads only the base fields written by the superclass.
        super(in);
    }

    /**
     * Used when the reply is built directly instead of read from a Parcel.
     */
    public WMPFLaunchByQRScanCodeResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the base fields only, the counterpart of the Parcel constructor.
        super.writeToParcel(dest, flags);
    }
}
