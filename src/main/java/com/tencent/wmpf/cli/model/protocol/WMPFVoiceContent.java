/*
 * Plain Parcelable holding a text string and an int request id, with no base class. The Parcel
 * constructor reads the string and then the int, matching writeToParcel.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

public class WMPFVoiceContent implements Parcelable {
    /**
     * Null is allowed, because writeString and readString carry a null string through unchanged.
     */
    private String content;
    /**
     * Defaults to 0. WMPFVoiceContentResult holds a field with the same name and type.
     */
    private int requestUId;

    public static final Creator<WMPFVoiceContent> CREATOR = new Creator<WMPFVoiceContent>() {
        @Override
        public WMPFVoiceContent createFromParcel(Parcel in) {
            return new WMPFVoiceContent(in);
        }

        @Override
        public WMPFVoiceContent[] newArray(int size) {
            return new WMPFVoiceContent[size];
        }
    };

    protected WMPFVoiceContent(Parcel in) {
        content = in.readString();
        requestUId = in.readInt();
    }

    /**
     * Leaves content null and requestUId 0 until the setters are called.
     */
    public WMPFVoiceContent() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(content);
        parcel.writeInt(requestUId);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getRequestUId() {
        return requestUId;
    }

    public void setRequestUId(int requestUId) {
        this.requestUId = requestUId;
    }
}
