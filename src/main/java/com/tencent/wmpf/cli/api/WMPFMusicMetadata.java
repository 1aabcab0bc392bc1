/*
 * Immutable snapshot of the playing music that travels between processes as a Parcelable.
 * writeToParcel and the Parcel constructor use the same field order: title, avatar,
 * currentPosition, duration, singer, status, appId. This order differs from the public
 * constructor's argument order, so changing either side alone shifts values into the wrong fields.
 * CREATOR rebuilds instances on the receiving side through the protected Parcel constructor.
 */
package com.tencent.wmpf.cli.api;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class WMPFMusicMetadata implements Parcelable {

    /**
     * Intended values for status. Nothing in this class checks that status is one of them.
     */
    public static final int STATUS_IDLE    = 0;
    public static final int STATUS_PLAYING = 1;
    public static final int STATUS_PAUSED  = 2;

    private final int status;
    private final String appId;
    private final String title;
    private final String avatar;
    private final int currentPosition;
    private final int duration;
    private final String singer;

    /**
     * Reads fields in write order, not declaration order. If the orders diverged, the int written
     * for currentPosition would be read into a different int field.
     */
    protected WMPFMusicMetadata(Parcel in) {
        title = in.readString();
        avatar = in.readString();
        currentPosition = in.readInt();
        duration = in.readInt();
        singer = in.readString();
        status = in.readInt();
        appId = in.readString();
    }

    public WMPFMusicMetadata(int status, String appId, String title, String avatar,
                             int currentPosition, int duration, String singer) {
        this.status = status;
        this.appId = appId;
        this.title = title;
        this.avatar = avatar;
        this.currentPosition = currentPosition;
        this.duration = duration;
        this.singer = singer;
    }

    public static final Parcelable.Creator<WMPFMusicMetadata> CREATOR = new Parcelable.Creator<WMPFMusicMetadata>() {
        @Override
        public WMPFMusicMetadata createFromParcel(Parcel in) {
            return new WMPFMusicMetadata(in);
        }

        @Override
        public WMPFMusicMetadata[] newArray(int size) {
            return new WMPFMusicMetadata[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(avatar);
        dest.writeInt(currentPosition);
        dest.writeInt(duration);
        dest.writeString(singer);
        dest.writeInt(status);
        dest.writeString(appId);
    }

    public int getStatus() {
        return status;
    }

    public String getAppId() {
        return appId;
    }

    public String getTitle() {
        return title;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public int getDuration() {
        return duration;
    }

    public String getSinger() {
        return singer;
    }

    public String getAvatar() {
        return avatar;
    }

    @NonNull
    @Override
    public String toString() {
        return "WMPFMusicMetadata{" +
                "status=" + status +
                ", appId=" + appId +
                ", title='" + title + '\'' +
                ", avatar='" + avatar + '\'' +
                ", currentPosition=" + currentPosition +
                ", duration=" + duration +
                ", singer='" + singer + '\'' +
                '}';
    }
}
