/*
 * Carries one float zoom across a Parcel as a synchronous request routed by SET_ZOOM. The value is
 * given only at construction and has no setter, and the base fields precede it in both
 * writeToParcel and the Parcel constructor.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

/**
 * Sets the UI zoom.
 */
public class WMPFSetZoomRequest extends AbstractWMPFSyncInvokeRequest<WMPFSetZoomResponse> {

    private float zoom;

    public static final Parcelable.Creator<WMPFSetZoomRequest> CREATOR = new Parcelable.Creator<WMPFSetZoomRequest>() {
        @Override
        public WMPFSetZoomRequest createFromParcel(Parcel in) {
            return new WMPFSetZoomRequest(in);
        }

        @Override
        public WMPFSetZoomRequest[] newArray(int size) {
            return new WMPFSetZoomRequest[size];
        }
    };

    protected WMPFSetZoomRequest(Parcel in) {
        super(in);
        // Must come after super(in) because writeToParcel writes the float after the base fields;
        // readFloat returns the same bits written, for example 1.5f stays 1.5f.
        zoom = in.readFloat();
    }

    public WMPFSetZoomRequest(float zoom) {
        this.zoom = zoom;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeFloat(zoom);
    }

    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        return WMPFSyncInvokeImplStub.SET_ZOOM;
    }

    public float getZoom() {
        return zoom;
    }
}
