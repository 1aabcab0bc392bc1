/*
 * The reply to an event registration, with no fields of its own. Only the base response fields are
 * parcelled, so whether the registration took effect is carried by the superclass fields.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

/**
 * Response for REGISTER_EVENT_HANDLER with the base fields only.
 */
public class WMPFRegisterEventHandlerResponse extends AbstractWMPFSyncInvokeResponse {

    public static final Parcelable.Creator<WMPFRegisterEventHandlerResponse> CREATOR = new Parcelable.Creator<WMPFRegisterEventHandlerResponse>() {
        @Override
        public WMPFRegisterEventHandlerResponse createFromParcel(Parcel in) {
            return new WMPFRegisterEventHandlerResponse(in);
        }

        @Override
        public WMPFRegisterEventHandlerResponse[] newArray(int size) {
            return new WMPFRegisterEventHandlerResponse[size];
        }
    };

    protected WMPFRegisterEventHandlerResponse(Parcel in) {
        // Reads only the base fields written by the superclass.
        super(in);
    }

    /**
     * Used when the reply is built directly instead of read from a Parcel.
     */
    public WMPFRegisterEventHandlerResponse() {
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
