/*
 * Parameters for starting a mini program: an app id, an optional page path and a release, dev or
 * exp app type. writeToParcel writes all three as strings, with the enum as its constant name, and
 * the Parcel constructor reads them in the same order, turning the name back into the enum with
 * valueOf.
 */
package com.tencent.wmpf.cli.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 启动小程序参数类
 */
public class WMPFStartAppParams implements Parcelable {
    /**
     * The fields are package-private and have no setters here, so only code in this package can
     * change them.
     */
    String appId;

    @Nullable String path;

    @NonNull WMPFAppType appType;

    public WMPFStartAppParams(@NonNull String appId, @Nullable String path, @NonNull WMPFAppType appType) {
        this.appId = appId;
        this.path = path;
        this.appType = appType;
    }

    protected WMPFStartAppParams(Parcel in) {
        this.appId = in.readString();
        this.path = in.readString();
        // valueOf throws IllegalArgumentException for an unknown name, so both sides must share
        // the same enum constants.
        this.appType = WMPFAppType.valueOf(in.readString());
    }

    @NonNull
    public String getAppId() {
        return appId;
    }

    @Nullable
    public String getPath() {
        return path;
    }

    @NonNull
    public WMPFAppType getAppType() {
        return appType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.appId);
        dest.writeString(this.path);
        // appType must be non-null here, or name() throws NullPointerException.
        dest.writeString(this.appType.name());
    }

    public static final Creator<WMPFStartAppParams> CREATOR = new Creator<WMPFStartAppParams>() {
        @Override
        public WMPFStartAppParams createFromParcel(Parcel in) {
            return new WMPFStartAppParams(in);
        }

        @Override
        public WMPFStartAppParams[] newArray(int size) {
            return new WMPFStartAppParams[size];
        }
    };

    public enum WMPFAppType {
        APP_TYPE_RELEASE,
        APP_TYPE_DEV,
        APP_TYPE_EXP,
    }

    @Override
    public String toString() {
        return "WMPFStartAppParams{" +
                "appId='" + appId + '\'' +
                ", path='" + path + '\'' +
                ", appType=" + appType +
                '}';
    }
}
