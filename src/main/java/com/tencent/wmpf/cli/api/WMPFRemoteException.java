package com.tencent.wmpf.cli.api;

import com.tencent.wmpf.cli.task.TaskError;

public class WMPFRemoteException extends WMPFApiException {
    public WMPFRemoteException(Throwable t) {
        // Passes the fixed type ErrType_WMPF_SERVER, code -1 and the cause's message. t must not be
        // null.
        super(TaskError.ErrType_WMPF_SERVER, -1, t.getMessage(), t);
    }
}
