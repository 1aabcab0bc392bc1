// Stand-in for the IPC library's IPCVoid: a Parcelable with no content, for calls that return
// nothing.
package com.tencent.mm.ipcinvoker.type;

import android.os.Parcel;
import android.os.Parcelable;

public final class IPCVoid implements Parcelable {

    public static final IPCVoid INSTANCE = new IPCVoid();

    public static final Creator<IPCVoid> CREATOR = new Creator<IPCVoid>() {
        @Override
        public IPCVoid createFromParcel(Parcel in) {
            return INSTANCE;
        }

        @Override
        public IPCVoid[] newArray(int size) {
            return new IPCVoid[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
