/*
 * Parcelable base for synchronous WMPF requests, holding the caller metadata that WMPFIPCInvoker
 * fills in before sending. Subclasses name their target through getStub and inherit call, which
 * blocks the current worker thread until the typed response T arrives. The base fields are written
 * and read in a fixed order that subclasses extend with their own fields.
 */
package com.tencent.wmpf.cli.task.pb;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.CallSuper;

import com.tencent.wmpf.cli.api.WMPFApiException;
import com.tencent.wmpf.cli.model.protocol.WMPFSyncInvokeImplStub;
import com.tencent.wmpf.utils.WMPFCliUtil;

/**
 * Aidl related bean
 */
public abstract class AbstractWMPFSyncInvokeRequest<T extends AbstractWMPFSyncInvokeResponse> implements Parcelable {
    // current invoke version of client app
    private int clientVersion;
    // app id of client
    private String clientApplicationId;
    // invoke token
    private String clientInvokeToken;
    // invoke timestamp
    private long invokeTimestamp = -1L;

    private String clientProcessName;

    /**
     * Field order must match writeToParcel exactly. A subclass's Parcel constructor runs this
     * first, so the subclass's own fields must also come after the base fields in its
     * writeToParcel.
     */
    protected AbstractWMPFSyncInvokeRequest(Parcel in) {
        clientVersion = in.readInt();
        clientApplicationId = in.readString();
        clientInvokeToken = in.readString();
        invokeTimestamp = in.readLong();
        clientProcessName = in.readString();
    }

    protected AbstractWMPFSyncInvokeRequest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @CallSuper
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(clientVersion);
        dest.writeString(clientApplicationId);
        dest.writeString(clientInvokeToken);
        dest.writeLong(invokeTimestamp);
        dest.writeString(clientProcessName);
    }

    public int getClientVersion() {
        return clientVersion;
    }

    public String getClientApplicationId() {
        return clientApplicationId;
    }

    protected String getClientInvokeToken() {
        return clientInvokeToken;
    }

    long getInvokeTimestamp() {
        return invokeTimestamp;
    }

    /**
     * These setters are package-private, so only classes in this package, such as WMPFIPCInvoker,
     * can fill the metadata.
     */
    void setClientVersion(int clientVersion) {
        this.clientVersion = clientVersion;
    }

    void setClientApplicationId(String clientApplicationId) {
        this.clientApplicationId = clientApplicationId;
    }

    void setClientInvokeToken(String clientInvokeToken) {
        this.clientInvokeToken = clientInvokeToken;
    }

    void setInvokeTimestamp(long invokeTimestamp) {
        this.invokeTimestamp = invokeTimestamp;
    }

    public String getClientProcessName() {
        return clientProcessName;
    }

    public void setClientProcessName(String clientProcessName) {
        this.clientProcessName = clientProcessName;
    }

    protected abstract WMPFSyncInvokeImplStub getStub();

    // block until return
    public T call() throws WMPFApiException {
        // A worker thread is required because invokeSync waits on a latch for up to 600 seconds.
        // Any failure, or a missing response, surfaces as WMPFApiException.
        WMPFCliUtil.assertWorkerThread();
        return WMPFIPCInvoker.invokeSync(getStub(), this);
    }

    @Override
    public String toString() {
        // the invoke token is masked, this string ends up in logs
        return "AbstractWMPFSyncInvokeRequest{" +
                "clientVersion=" + clientVersion +
                ", clientApplicationId='" + clientApplicationId + '\'' +
                ", clientInvokeToken='" + (clientInvokeToken == null ? null : "***") + '\'' +
                ", invokeTimestamp=" + invokeTimestamp +
                ", clientProcessName='" + clientProcessName + '\'' +
                '}';
    }
}
