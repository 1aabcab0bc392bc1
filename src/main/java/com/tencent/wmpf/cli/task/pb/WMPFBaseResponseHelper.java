/*
 * Builds WMPFBaseResponse objects from an error type, code and message, given either separately or
 * as a TaskError; the no-argument form yields the OK status.
 */
package com.tencent.wmpf.cli.task.pb;

import com.tencent.wmpf.cli.task.TaskError;
import com.tencent.wmpf.proto.WMPFBaseResponse;

public class WMPFBaseResponseHelper {
    public static WMPFBaseResponse checked() {
        return checked(TaskError.OK);
    }

    public static WMPFBaseResponse checked(int errType, int errCode, String errMsg) {
        WMPFBaseResponse baseResponse = new WMPFBaseResponse();
        baseResponse.errType = errType;
        baseResponse.errCode = errCode;
        baseResponse.errMsg = errMsg;
        return baseResponse;
    }

    /**
     * TaskImpl uses this to put a failure such as NOT_SUPPORT into an otherwise empty result.
     */
    public static WMPFBaseResponse checked(TaskError taskError) {
        WMPFBaseResponse baseResponse = new WMPFBaseResponse();
        baseResponse.errType = taskError.errType;
        baseResponse.errCode = taskError.errCode;
        baseResponse.errMsg = taskError.errMsg;
        return baseResponse;
    }
}
