/*
 * Carries the music metadata and a playing flag after the base response fields. Both sides parcel
 * them in a fixed order: the base fields, the metadata as a nested Parcelable, then the flag as an
 * int.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.api.WMPFMusicMetadata;
import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

/**
 * The background music: its metadata, or null when none was played, and whether it plays.
 */
public class WMPFGetPlayingMusicMetadataResponse extends AbstractWMPFSyncInvokeResponse {

    /**
     * May be null; a null value written by the sender comes back as null.
     */
    private WMPFMusicMetadata musicData;
    private boolean playing;

    public static final Parcelable.Creator<WMPFGetPlayingMusicMetadataResponse> CREATOR = new Parcelable.Creator<WMPFGetPlayingMusicMetadataResponse>() {
        @Override
        public WMPFGetPlayingMusicMetadataResponse createFromParcel(Parcel in) {
            return new WMPFGetPlayingMusicMetadataResponse(in);
        }

        @Override
        public WMPFGetPlayingMusicMetadataResponse[] newArray(int size) {
            return new WMPFGetPlayingMusicMetadataResponse[size];
        }
    };

    protected WMPFGetPlayingMusicMetadataResponse(Parcel in) {
        super(in);
        // The class loader of WMPFMusicMetadata is passed so its CREATOR can be found in this
        // process.
        musicData = in.readParcelable(WMPFMusicMetadata.class.getClassLoader());
        // Any nonzero int reads as true. With writeToParcel writing 1 or 0, true stays true and
        // false stays false.
        playing = in.readInt() != 0;
    }

    /**
     * Leaves musicData null and playing false.
     */
    public WMPFGetPlayingMusicMetadataResponse() {
    }

    public WMPFGetPlayingMusicMetadataResponse(WMPFMusicMetadata musicData, boolean playing) {
        this.musicData = musicData;
        this.playing = playing;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(musicData, 0);
        // A Parcel has no plain boolean write here, so the flag travels as 1 for true and 0 for
        // false.
        dest.writeInt(playing ? 1 : 0);
    }

    public WMPFMusicMetadata getMusicData() {
        return musicData;
    }

    public boolean isPlaying() {
        return playing;
    }
}
