/*
 * Error descriptor made of a category (errType), a numeric code and a message, plus a catalogue of
 * shared constant instances. The fields are public and mutable, and the constants are shared by
 * every caller, so a different message is obtained through withMessage, which returns a new
 * instance instead of altering the constant. Codes from 10001 upward are mostly ErrType_NORMAL;
 * FAIL (-1), ACTIVATE_FAIL and TIME_OUT are ErrType_WMPF.
 */
package com.tencent.wmpf.cli.task;

import androidx.annotation.NonNull;

public class TaskError {
    /**
     * Categories stored in errType; the constants below use only OK, NORMAL and WMPF.
     */
    public static final int ErrType_OK = 0;
    public static final int ErrType_NORMAL = 1;
    public static final int ErrType_WMPF = 2;
    public static final int ErrType_WMPF_SERVER = 3;
    public static final int ErrType_WXPAY = 4;

    public int errType;
    public int errCode;
    public String errMsg;

    public TaskError(int type, int code, String msg) {
        errType = type;
        errCode = code;
        errMsg = msg;
    }

    /**
     * Copies type and code with new text: INVALID_DATA.withMessage("empty appId") yields type 1,
     * code 10007 and that message, while INVALID_DATA itself is unchanged.
     */
    public TaskError withMessage(String msg) {
        return new TaskError(errType, errCode, msg);
    }

    public static final TaskError OK = new TaskError(ErrType_OK, 0, "ok");
    public static final TaskError FAIL = new TaskError(ErrType_WMPF, -1, "internal error");


    public static final TaskError DISCONNECTED = new TaskError(ErrType_NORMAL, 10001, "call WMPF.apk fail, is it installed?");
    /**
     * Deprecated aliases share codes with their replacements: START_QRCODE_UI and
     * DUPLICATE_REQUEST are both 10002, AUTHORZIE_LOGIN and PERMISSION both 10004, so matching on
     * errCode catches either, while reference comparison does not.
     */
    @Deprecated
    public static final TaskError START_QRCODE_UI = new TaskError(ErrType_NORMAL, 10002, "duplicate request");// 重用错误码做为重复调用用
    public static final TaskError DUPLICATE_REQUEST = new TaskError(ErrType_NORMAL, 10002, "duplicate request");
    @Deprecated
    public static final TaskError QRCODE_TO_CODE = new TaskError(ErrType_NORMAL, 10003, "may be missing permissions");
    @Deprecated
    public static final TaskError AUTHORZIE_LOGIN = new TaskError(ErrType_NORMAL, 10004, "may be missing app permissions");
    public static final TaskError PERMISSION = new TaskError(ErrType_NORMAL, 10004, "may be missing app permissions");
    public static final TaskError NO_AUTHORIZE = new TaskError(ErrType_NORMAL, 10005, "no authorize");
    public static final TaskError NO_ACTIVATE = new TaskError(ErrType_NORMAL, 10006, "inactive");
    public static final TaskError INVALID_DATA = new TaskError(ErrType_NORMAL, 10007, "invalid data");
    /**
     * Raw code exposed so callers can test errCode == 10008 without going through the instance.
     */
    public static final int NOT_SUPPORT_ERRCODE = 10008;
    public static final TaskError NOT_SUPPORT = new TaskError(ErrType_NORMAL, NOT_SUPPORT_ERRCODE, "not support");
    public static final TaskError INTERRUPTED = new TaskError(ErrType_NORMAL, 10009, "interrupted");
    public static final TaskError ERR_INVOKE_TOKEN = new TaskError(ErrType_NORMAL, 10010, "inactive or expired");
    public static final TaskError CANCEL = new TaskError(ErrType_NORMAL, 10011, "user cancel");
    public static final TaskError ACTIVATE_FAIL = new TaskError(ErrType_WMPF, 10012, "activate device fail");
    public static final TaskError TIME_OUT = new TaskError(ErrType_WMPF, 10013, "request timeout");
    /**
     * Codes 10014 to 10018 give specific reasons for a failed activation, alongside the general
     * ACTIVATE_FAIL at 10012.
     */
    public static final TaskError ACTIVATE_FAIL_ERR_SIGNAUTRE_0 = new TaskError(ErrType_NORMAL, 10014, "signature err 0");
    public static final TaskError ACTIVATE_FAIL_ERR_SIGNAUTRE_1 = new TaskError(ErrType_NORMAL, 10015, "signature err 1");
    public static final TaskError ACTIVATE_FAIL_ERR_SIGNAUTRE_DECODE_FAIL = new TaskError(ErrType_NORMAL, 10016, "signature err: decode fail");
    public static final TaskError ACTIVATE_FAIL_ERR_DEVICE_ID = new TaskError(ErrType_NORMAL, 10017, "device id not registered");
    public static final TaskError ACTIVATE_FAIL_ERR_IOT_FAIL = new TaskError(ErrType_NORMAL, 10018, "iot not activate");

    public static final TaskError USER_DENIED = new TaskError(ErrType_NORMAL, 10020, "user denied");
    public static final TaskError AUTH_ERR_USER_OTHERS = new TaskError(ErrType_NORMAL, 10021, "others");
    public static final TaskError AUTH_ERR_HAD_LOGGED = new TaskError(ErrType_NORMAL, 10022, "you ar already logged in");
    /**
     * Raw code exposed so callers can test errCode == 10024 directly.
     */
    public static final int AUTH_ERR_NOT_LOGIN_ERRCODE = 10024;
    public static final TaskError AUTH_ERR_NOT_LOGIN = new TaskError(ErrType_NORMAL, AUTH_ERR_NOT_LOGIN_ERRCODE, "car wechat has not login");

    @NonNull
    @Override
    public String toString() {
        // TIME_OUT, for example, prints TaskError{errType=2, errCode=10013, errMsg=request
        // timeout}.
        return "TaskError{" +
                "errType=" + errType +
                ", errCode=" + errCode +
                ", errMsg=" + errMsg +
                '}';
    }
}
