/*
 * Carries a device's host app id, product id, key version, device id, signature and feature list
 * between Android processes as a Parcelable. The public constructors fill final fields, and the
 * Parcel constructor reads the fields back in exactly the order writeToParcel writes them.
 * Features are written last, so a parcel that stops after the signature still decodes, with an
 * empty feature list. equals and hashCode both use all six fields, so two devices are equal only
 * when every field matches. isBlank checks only the three string identifiers.
 */
package com.tencent.wmpf.cli.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * 设备数据模型
 */
public class WMPFDevice implements Parcelable {


    private final String hostAppId;

    private final int productId;

    private final int keyVersion;

    private final String deviceId;
    private final String signature;
    private final List<String> features;

    public WMPFDevice(String hostAppId, int productId, int keyVersion, String deviceId, String signature) {
        this.hostAppId = hostAppId;
        this.productId = productId;
        this.keyVersion = keyVersion;
        this.deviceId = deviceId;
        this.signature = signature;
        // Collections.emptyList is immutable, so calling add on the list from getFeatures throws
        // UnsupportedOperationException for devices built this way.
        this.features = Collections.emptyList();
    }

    /**
     * features must be non-null, because copying a null list throws NullPointerException.
     */
    public WMPFDevice(String hostAppId, int productId, int keyVersion, String deviceId, String signature, List<String> features) {
        this.hostAppId = hostAppId;
        this.productId = productId;
        this.keyVersion = keyVersion;
        this.deviceId = deviceId;
        this.signature = signature;
        // Copying means later changes to the caller's list do not change this device's features or
        // its hash code.
        this.features = new ArrayList<>(features);
    }

    /**
     * The read order must match writeToParcel: hostAppId, productId, keyVersion, deviceId,
     * signature, then features.
     */
    protected WMPFDevice(Parcel in) {
        this.hostAppId = in.readString();
        this.productId = in.readInt();
        this.keyVersion = in.readInt();
        this.deviceId = in.readString();
        this.signature = in.readString();
        // the features list is optional at the end of the parcel
        if (in.dataAvail() > 0) {
            this.features = in.createStringArrayList();
        } else {
            this.features = Collections.emptyList();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.hostAppId);
        dest.writeInt(this.productId);
        dest.writeInt(this.keyVersion);
        dest.writeString(this.deviceId);
        dest.writeString(this.signature);
        // The list goes last so that the reader can treat it as optional.
        dest.writeStringList(this.features);
    }

    public static final Creator<WMPFDevice> CREATOR = new Creator<WMPFDevice>() {
        @Override
        public WMPFDevice createFromParcel(Parcel in) {
            return new WMPFDevice(in);
        }

        @Override
        public WMPFDevice[] newArray(int size) {
            return new WMPFDevice[size];
        }
    };

    @Override
    public String toString() {
        return "WMPFDevice{" +
                "hostAppId='" + hostAppId + '\'' +
                ", productId=" + productId +
                ", keyVersion=" + keyVersion +
                ", deviceId='" + deviceId + '\'' +
                ", signature='" + signature + '\'' +
                ", features='" + features + '\'' +
                '}';
    }

    public String getHostAppId() {
        return hostAppId;
    }

    public int getProductId() {
        return productId;
    }

    public int getKeyVersion() {
        return keyVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getSignature() {
        return signature;
    }

    public List<String> getFeatures() {
        return features;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WMPFDevice that = (WMPFDevice) o;
        // Features are compared as lists, so the same ids in a different order make two devices
        // unequal.
        return productId == that.productId &&
                keyVersion == that.keyVersion &&
                Objects.equals(hostAppId, that.hostAppId) &&
                Objects.equals(deviceId, that.deviceId) &&
                Objects.equals(signature, that.signature) &&
                Objects.equals(features, that.features);
    }

    @Override
    public int hashCode() {
        // It hashes the same six fields that equals compares, so equal devices get equal hashes.
        return Objects.hash(deviceId, hostAppId, productId, keyVersion, signature, features);
    }

    /**
     * check whether any of these important fields is missing.
     *
     * @return true if any of these is null or empty: device id, host appid, signature
     */
    public boolean isBlank() {
        // productId and keyVersion are not checked. A hostAppId of "" makes this true, but a
        // string made only of spaces counts as present.
        return this.hostAppId == null || this.hostAppId.isEmpty() ||
                this.deviceId == null || this.deviceId.isEmpty() ||
                this.signature == null || this.signature.isEmpty();
    }
}
