/*
 * Sends one nullable string after the base request fields and pairs the request with the
 * LAUNCH_BY_QR_SCAN_CODE stub. The reply type is WMPFLaunchByQRScanCodeResponse.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

/**
 * Starts a mini program from a QR code; rawData is the code's content, or null to scan one.
 */
public class WMPFLaunchByQRScanCodeRequest extends AbstractWMPFSyncInvokeRequest<WMPFLaunchByQRScanCodeResponse> {

    /**
     * Passed through as given; this class never checks or parses its content.
     */
    private String rawData;

    public static final Parcelable.Creator<WMPFLaunchByQRScanCodeRequest> CREATOR = new Parcelable.Creator<WMPFLaunchByQRScanCodeRequest>() {
        @Override
        public WMPFLaunchByQRScanCodeRequest createFromParcel(Parcel in) {
            return new WMPFLaunchByQRScanCodeRequest(in);
        }

        @Override
        public WMPFLaunchByQRScanCodeRequest[] newArray(int size) {
            return new WMPFLaunchByQRScanCodeRequest[size];
        }
    };

    protected WMPFLaunchByQRScanCodeRequest(Parcel in) {
        super(in);
        // Read after the base fields, the same order writeToParcel uses.
        rawData = in.readString();
    }

    /**
     * Only a null or non-null string is stored here; nothing is checked.
     */
    public WMPFLaunchByQRScanCodeRequest(String rawData) {
        this.rawData = rawData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeString accepts null, so a null rawData comes back as null on the other side.
        dest.writeString(rawData);
    }

    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        // Names the stub that handles this request on the service side.
        return WMPFSyncInvokeImplStub.LAUNCH_BY_QR_SCAN_CODE;
    }

    public String getRawData() {
        return rawData;
    }
}
