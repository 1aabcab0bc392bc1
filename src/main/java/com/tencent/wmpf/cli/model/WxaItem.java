/*
 * Holds a mini-program entry with a public, mutable app id, icon URL and nickname. writeToParcel
 * always writes all three, while the reader accepts a parcel that ends after the icon URL.
 */
package com.tencent.wmpf.cli.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WxaItem implements Parcelable {

    public WxaItem() {
    }

    protected WxaItem(Parcel in) {
        this.appId = in.readString();
        this.appIconURL = in.readString();
        // the nickname is optional at the end of the parcel
        if (in.dataAvail() > 0) {
            // When no data remains, appNickName keeps its default of null.
            this.appNickName = in.readString();
        }
    }

    public String appId;
    public String appIconURL;
    public String appNickName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        dest.writeString(this.appIconURL);
        // The nickname is written last so the reader can treat it as optional.
        dest.writeString(this.appNickName);
    }

    public static final Creator<WxaItem> CREATOR = new Creator<WxaItem>() {
        @Override
        public WxaItem createFromParcel(Parcel source) {
            return new WxaItem(source);
        }

        @Override
        public WxaItem[] newArray(int size) {
            return new WxaItem[size];
        }
    };
}
