/*
 * Sends an event name after the base request fields and pairs the request with the
 * REGISTER_EVENT_HANDLER stub. The name is a plain string, set through setEventName, and nothing
 * here checks it against known events.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

/**
 * Asks the service app to send this client the events named eventName (a WMPFClientEvent).
 */
public class WMPFRegisterEventHandlerRequest extends AbstractWMPFSyncInvokeRequest<WMPFRegisterEventHandlerResponse> {

    /**
     * Stays null with the no-argument constructor until setEventName is called; a null is written
     * and read back as null.
     */
    private String eventName;

    public static final Parcelable.Creator<WMPFRegisterEventHandlerRequest> CREATOR = new Parcelable.Creator<WMPFRegisterEventHandlerRequest>() {
        @Override
        public WMPFRegisterEventHandlerRequest createFromParcel(Parcel in) {
            return new WMPFRegisterEventHandlerRequest(in);
        }

        @Override
        public WMPFRegisterEventHandlerRequest[] newArray(int size) {
            return new WMPFRegisterEventHandlerRequest[size];
        }
    };

    protected WMPFRegisterEventHandlerRequest(Parcel in) {
        super(in);
        // Read after the base fields, the same order writeToParcel uses.
        eventName = in.readString();
    }

    /**
     * Leaves eventName unset, so setEventName must be called before the request is sent.
     */
    public WMPFRegisterEventHandlerRequest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Appended after the base fields. Any new field must go in the same position in both this
        // method and the Parcel constructor.
        dest.writeString(eventName);
    }

    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        // Names the stub that handles this request.
        return WMPFSyncInvokeImplStub.REGISTER_EVENT_HANDLER;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }
}
