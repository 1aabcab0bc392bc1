/*
 * A request with no fields of its own. Only the base request fields are parcelled, and getStub
 * returns GET_MUSIC_PLAY_DATA for it. The generic parameter makes
 * WMPFGetPlayingMusicMetadataResponse its reply type.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

/**
 * Payload-free request for the background music's state.
 */
public class WMPFGetPlayingMusicMetadataRequest extends AbstractWMPFSyncInvokeRequest<WMPFGetPlayingMusicMetadataResponse> {

    public static final Parcelable.Creator<WMPFGetPlayingMusicMetadataRequest> CREATOR = new Parcelable.Creator<WMPFGetPlayingMusicMetadataRequest>() {
        @Override
        public WMPFGetPlayingMusicMetadataRequest createFromParcel(Parcel in) {
            return new WMPFGetPlayingMusicMetadataRequest(in);
        }

        @Override
        public WMPFGetPlayingMusicMetadataRequest[] newArray(int size) {
            return new WMPFGetPlayingMusicMetadataRequest[size];
        }
    };

    /**
     * Reads the base fields only. A new field must be read right after super(in), in the order
     * writeToParcel writes it.
     */
    protected WMPFGetPlayingMusicMetadataRequest(Parcel in) {
        super(in);
    }

    public WMPFGetPlayingMusicMetadataRequest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the base fields, the counterpart of the Parcel constructor.
        super.writeToParcel(dest, flags);
    }

    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        // Names the stub that handles this request; the class has no payload that could select
        // another.
        return WMPFSyncInvokeImplStub.GET_MUSIC_PLAY_DATA;
    }
}
