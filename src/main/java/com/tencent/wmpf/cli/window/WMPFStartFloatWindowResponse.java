/*
 * Response to a floating window start request: it adds an integer token to the parent's response
 * fields and sends both across processes as a Parcelable.
 */
package com.tencent.wmpf.cli.window;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

public final class WMPFStartFloatWindowResponse extends AbstractWMPFSyncInvokeResponse {
    /**
     * Stays 0 unless setFloatWindowToken is called, as on an error response that only sets the
     * error.
     */
    private int floatWindowToken;

    public static final Parcelable.Creator<WMPFStartFloatWindowResponse> CREATOR = new Parcelable.Creator<WMPFStartFloatWindowResponse>() {
        public WMPFStartFloatWindowResponse createFromParcel(Parcel source) {
            return new WMPFStartFloatWindowResponse(source);
        }

        public WMPFStartFloatWindowResponse[] newArray(int size) {
            return new WMPFStartFloatWindowResponse[size];
        }
    };

    /**
     * Reads the parent's fields first and then the token, matching writeToParcel.
     */
    private WMPFStartFloatWindowResponse(Parcel in) {
        super(in);
        this.floatWindowToken = in.readInt();
    }

    /**
     * Reflective creation, such as createResponse in the dispatcher, needs this public no-arg
     * constructor.
     */
    public WMPFStartFloatWindowResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.floatWindowToken);
    }

    public int getFloatWindowToken() {
        return floatWindowToken;
    }

    public void setFloatWindowToken(final int floatWindowToken) {
        this.floatWindowToken = floatWindowToken;
    }

    @Override
    public String toString() {
        return "WMPFStartFloatWindowResponse{" +
                "floatWindowToken=" + floatWindowToken +
                '}';
    }
}
