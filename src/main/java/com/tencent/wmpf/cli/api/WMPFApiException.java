/*
 * Pairs a failed call's error type and code with its message. The message is stored as the
 * RuntimeException message, so getMessage returns errMsg and a cause can be chained.
 */
package com.tencent.wmpf.cli.api;

import com.tencent.wmpf.cli.task.TaskError;

/**
 * An API call failed: errType is one of TaskError's ErrType_ constants, errCode and errMsg tell
 * the error. Unchecked, so the APIs that declare no throws can still pass it on.
 */
public class WMPFApiException extends RuntimeException {
    private final int errType;
    private final int errCode;

    public WMPFApiException(int errType, int errCode, String errMsg) {
        this(errType, errCode, errMsg, null);
    }

    public WMPFApiException(int errType, int errCode, String errMsg, Throwable cause) {
        super(errMsg, cause);
        this.errType = errType;
        this.errCode = errCode;
    }

    /**
     * Copies type, code and message from the TaskError and attaches no cause. A null taskError
     * throws NullPointerException while the arguments are read.
     */
    public WMPFApiException(TaskError taskError) {
        this(taskError.errType, taskError.errCode, taskError.errMsg);
    }

    public int getErrType() {
        return errType;
    }

    public int getErrCode() {
        return errCode;
    }

    @Override
    public String toString() {
        // The message comes from getMessage, so a null errMsg prints as null.
        return "WMPFApiException{errType=" + errType + ", errCode=" + errCode + ", errMsg=" + getMessage() + '}';
    }
}
