/*
 * The reply to a music command, with no fields of its own. Only the base response fields are
 * parcelled, so whether the command succeeded is carried by the superclass fields.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

/**
 * Response for MUSIC_CTRL_HANDLER with the base fields only.
 */
public class WMPFMusicCtrlResponse extends AbstractWMPFSyncInvokeResponse {

    public static final Parcelable.Creator<WMPFMusicCtrlResponse> CREATOR = new Parcelable.Creator<WMPFMusicCtrlResponse>() {
        @Override
        public WMPFMusicCtrlResponse createFromParcel(Parcel in) {
            return new WMPFMusicCtrlResponse(in);
        }

        @Override
        public WMPFMusicCtrlResponse[] newArray(int size) {
            return new WMPFMusicCtrlResponse[size];
        }
    };

    /**
     * Reads only the base fields written by the superclass.
     */
    protected WMPFMusicCtrlResponse(Parcel in) {
        super(in);
    }

    /**
     * Used when the reply is built directly instead of read from a Parcel.
     */
    public WMPFMusicCtrlResponse() {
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
