/*
 * Mutable parcelable that reports a lifecycle change for an app id, built with the no-arg
 * constructor and setters. The state travels across the parcel as the enum constant's name.
 */
package com.tencent.wmpf.cli.event;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * APPLET 生命周期
 */
public class WMPFLifecycleData implements Parcelable {

    private String appId;
    private WMPFLifecycleEnum lifecycleEnum;

    public static final Creator<WMPFLifecycleData> CREATOR = new Creator<WMPFLifecycleData>() {
        @Override
        public WMPFLifecycleData createFromParcel(Parcel in) {
            return new WMPFLifecycleData(in);
        }

        @Override
        public WMPFLifecycleData[] newArray(int size) {
            return new WMPFLifecycleData[size];
        }
    };

    protected WMPFLifecycleData(Parcel in) {
        appId = in.readString();
        // Rebuilds the enum from the name written by writeToParcel; a missing or unknown name
        // makes valueOf throw.
        lifecycleEnum = WMPFLifecycleEnum.valueOf(in.readString());
    }

    public WMPFLifecycleData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        // lifecycleEnum must be set before parcelling, since name() on a null field throws
        // NullPointerException.
        dest.writeString(lifecycleEnum.name());
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public WMPFLifecycleEnum getLifecycleEnum() {
        return lifecycleEnum;
    }

    public void setLifecycleEnum(WMPFLifecycleEnum lifecycleEnum) {
        this.lifecycleEnum = lifecycleEnum;
    }

    /**
     * Constants cross process boundaries by name, so renaming one breaks reading a parcel written
     * with the old name.
     */
    public enum WMPFLifecycleEnum {
        FOREGROUND, BACKGROUND, DESTROY, ENTER_MULTI_WINDOW_MODE, EXIT_MULTI_WINDOW_MODE,

        LOGOUT, LOGIN;

    }

    @Override
    public String toString() {
        return "WMPFLifecycleData{" +
                "appId='" + appId + '\'' +
                ", lifecycleEnum=" + lifecycleEnum +
                '}';
    }
}
