/*
 * Parcelable result for a voice request, holding a handled flag, an answer string and the request
 * id, with no base class. The Parcel constructor reads the flag as an int, then the answer, then
 * the id, in the same order writeToParcel writes them.
 */
package com.tencent.wmpf.cli.model.protocol;

import android.os.Parcel;
import android.os.Parcelable;

public class WMPFVoiceContentResult implements Parcelable {
    private boolean handled;
    private String answer;
    private int requestUId;

    public static final Creator<WMPFVoiceContentResult> CREATOR = new Creator<WMPFVoiceContentResult>() {
        @Override
        public WMPFVoiceContentResult createFromParcel(Parcel in) {
            return new WMPFVoiceContentResult(in);
        }

        @Override
        public WMPFVoiceContentResult[] newArray(int size) {
            return new WMPFVoiceContentResult[size];
        }
    };

    protected WMPFVoiceContentResult(Parcel in) {
        // The flag is sent as 1 or 0, and reading treats any nonzero int as true.
        handled = in.readInt() != 0;
        // The answer may be null; readString returns null when null was written.
        answer = in.readString();
        requestUId = in.readInt();
    }

    public WMPFVoiceContentResult() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(handled ? 1 : 0);
        parcel.writeString(answer);
        parcel.writeInt(requestUId);
    }

    /**
     * The getter is named isWMPFHandled while the setter is setHandled. Both act on the same
     * handled field.
     */
    public boolean isWMPFHandled() {
        return handled;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getRequestUId() {
        return requestUId;
    }

    public void setRequestUId(int requestUId) {
        this.requestUId = requestUId;
    }
}
