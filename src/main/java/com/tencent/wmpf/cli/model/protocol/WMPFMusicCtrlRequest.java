/*
 * Sends a music command and a seek position after the base request fields and pairs the request
 * with the MUSIC_CTRL_HANDLER stub. The command travels as its enum name, the position as an int,
 * always in that order.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.wmpf.cli.api.WMPFMusicController;
import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;

/**
 * A command for the background music; seekPosition counts only for SEEK.
 */
public class WMPFMusicCtrlRequest extends AbstractWMPFSyncInvokeRequest<WMPFMusicCtrlResponse> {

    /**
     * Must be non-null when written, because writeToParcel calls name() on it.
     */
    private WMPFMusicController.Command command;
    /**
     * Stays 0 when the one-argument constructor is used.
     */
    private int seekPosition;

    public static final Parcelable.Creator<WMPFMusicCtrlRequest> CREATOR = new Parcelable.Creator<WMPFMusicCtrlRequest>() {
        @Override
        public WMPFMusicCtrlRequest createFromParcel(Parcel in) {
            return new WMPFMusicCtrlRequest(in);
        }

        @Override
        public WMPFMusicCtrlRequest[] newArray(int size) {
            return new WMPFMusicCtrlRequest[size];
        }
    };

    protected WMPFMusicCtrlRequest(Parcel in) {
        super(in);
        // valueOf throws IllegalArgumentException for a command name this side does not know, so
        // both processes need the same Command constants.
        command = WMPFMusicController.Command.valueOf(in.readString());
        seekPosition = in.readInt();
    }

    /**
     * seekPosition stays 0, which is still written to the parcel.
     */
    public WMPFMusicCtrlRequest(WMPFMusicController.Command command) {
        this.command = command;
    }

    /**
     * Stores the position as given; its unit and range are not checked here.
     */
    public WMPFMusicCtrlRequest(WMPFMusicController.Command command, int seekPosition) {
        this.command = command;
        this.seekPosition = seekPosition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Enum names, not ordinals, are sent, so reordering the Command constants does not change
        // what is parcelled.
        dest.writeString(command.name());
        dest.writeInt(seekPosition);
    }

    @Override
    protected WMPFSyncInvokeImplStub getStub() {
        // Names the stub that handles this request.
        return WMPFSyncInvokeImplStub.MUSIC_CTRL_HANDLER;
    }

    public WMPFMusicController.Command getCommand() {
        return command;
    }

    public int getSeekPosition() {
        return seekPosition;
    }
}
