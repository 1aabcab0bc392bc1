/*
 * Sends an event name across a Parcel as a synchronous request routed by UN_REGISTER_EVENT_HANDLER
 * and answered by WMPFUnregisterEventHandlerResponse. The base fields go first, then the name, in
 * both writeToParcel and the Parcel constructor.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

/**
 * Stops the events named eventName to this client.
 */
public class WMPFUnregisterEventHandlerRequest extends AbstractWMPFSyncInvokeRequest<WMPFUnregisterEventHandlerResponse> {

    private String eventName;

    public static final Parcelable.Creator<WMPFUnregisterEventHandlerRequest> CREATOR = new Parcelable.Creator<WMPFUnregisterEventHandlerRequest>() {
        @Override
        public WMPFUnregisterEventHandlerRequest createFromParcel(Parcel in) {
            return new WMPFUnregisterEventHandlerRequest(in);
        }

        @Override
        public WMPFUnregisterEventHandlerRequest[] newArray(int size) {
            return new WMPFUnregisterEventHandlerRequest[size];
        }
    };

    protected WMPFUnregisterEventHandlerRequest(Parcel in) {
        super(in);
        // readString gives back null when null was written, so a name never set with setEventName
        // arrives as null.
        eventName = in.readString();
    }

    /**
     * eventName stays null until setEventName runs.
     */
    public WMPFUnregisterEventHandlerRequest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(eventName);
    }

    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        return WMPFSyncInvokeImplStub.UN_REGISTER_EVENT_HANDLER;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }
}
