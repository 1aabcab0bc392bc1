/*
 * Reply to an event-handler unregistration call, with no fields of its own. Unlike its siblings it
 * does not override writeToParcel. The inherited base-class version writes the parcel, matching
 * the super(in) read in the Parcel constructor.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

public class WMPFUnregisterEventHandlerResponse extends AbstractWMPFSyncInvokeResponse {

    /**
     * The static CREATOR lets Android rebuild the reply through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<WMPFUnregisterEventHandlerResponse> CREATOR = new Parcelable.Creator<WMPFUnregisterEventHandlerResponse>() {
        @Override
        public WMPFUnregisterEventHandlerResponse createFromParcel(Parcel in) {
            return new WMPFUnregisterEventHandlerResponse(in);
        }

        @Override
        public WMPFUnregisterEventHandlerResponse[] newArray(int size) {
            return new WMPFUnregisterEventHandlerResponse[size];
        }
    };

    public WMPFUnregisterEventHandlerResponse() {
    }

    protected WMPFUnregisterEventHandlerResponse(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
