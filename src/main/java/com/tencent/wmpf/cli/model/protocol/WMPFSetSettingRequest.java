/*
 * Sends one string key and one string value through a Parcel as a synchronous request routed by
 * SET_SETTING and answered by WMPFSetSettingResponse. The base class writes first, then key, then
 * value, and the Parcel constructor reads them back in that same order.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

/**
 * Sets the setting key to value.
 */
public class WMPFSetSettingRequest extends AbstractWMPFSyncInvokeRequest<WMPFSetSettingResponse> {

    private String key;
    private String value;

    public static final Parcelable.Creator<WMPFSetSettingRequest> CREATOR = new Parcelable.Creator<WMPFSetSettingRequest>() {
        @Override
        public WMPFSetSettingRequest createFromParcel(Parcel in) {
            return new WMPFSetSettingRequest(in);
        }

        @Override
        public WMPFSetSettingRequest[] newArray(int size) {
            return new WMPFSetSettingRequest[size];
        }
    };

    protected WMPFSetSettingRequest(Parcel in) {
        super(in);
        // key is read before value because writeToParcel writes it first; either may be null,
        // since writeString and readString pass null through.
        key = in.readString();
        value = in.readString();
    }

    /**
     * Leaves key and value null until the setters run.
     */
    public WMPFSetSettingRequest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(key);
        dest.writeString(value);
    }

    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        return WMPFSyncInvokeImplStub.SET_SETTING;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
