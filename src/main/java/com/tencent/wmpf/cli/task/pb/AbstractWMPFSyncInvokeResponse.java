/*
 * Parcelable base for synchronous responses, carrying an error type, code and message that start
 * as TaskError.OK and are sent in a fixed order.
 */
package com.tencent.wmpf.cli.task.pb;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.CallSuper;

import com.tencent.wmpf.cli.task.TaskError;

/**
 * Aidl related bean
 */
public abstract class AbstractWMPFSyncInvokeResponse implements Parcelable {
    private int errCode;
    private String errMsg;
    private int errType;

    /**
     * Reads errCode, errMsg and errType, the order writeToParcel writes them; subclasses read
     * their own fields after this.
     */
    protected AbstractWMPFSyncInvokeResponse(Parcel in) {
        errCode = in.readInt();
        errMsg = in.readString();
        errType = in.readInt();
    }

    protected AbstractWMPFSyncInvokeResponse() {
        errCode = TaskError.OK.errCode;
        errMsg = TaskError.OK.errMsg;
        errType = TaskError.OK.errType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @CallSuper
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(errCode);
        dest.writeString(errMsg);
        dest.writeInt(errType);
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public int getErrType() {
        return errType;
    }

    public void setError(TaskError taskError) {
        this.errType = taskError.errType;
        this.errCode = taskError.errCode;
        this.errMsg = taskError.errMsg;
    }

    /**
     * The parameters are in the order type, code, message, which differs from the order in the
     * parcel.
     */
    public void setError(int errType, int errCode, String errMsg) {
        this.errCode = errCode;
        this.errType = errType;
        this.errMsg = errMsg;
    }

    @Override
    public String toString() {
        return "AbstractWMPFSyncInvokeResponse{" +
                "errCode=" + errCode +
                ", errMsg='" + errMsg + '\'' +
                ", errType=" + errType +
                '}';
    }

    public boolean isSuccessful() {
        // True only when all three fields equal OK's. invokeSync checks errType alone, so a
        // response with an OK type but another code passes there yet is not successful here.
        return errCode == TaskError.OK.errCode && errType == TaskError.OK.errType && (errMsg.equals(TaskError.OK.errMsg));
    }
}
