/*
 * Takes its type, code and message from TaskError.DISCONNECTED and attaches no cause.
 */
package com.tencent.wmpf.cli.api;

import com.tencent.wmpf.cli.task.TaskError;

/**
 * The service app could not be reached, or gave no reply.
 */
public class WMPFDisconnectedException extends WMPFApiException {
    public WMPFDisconnectedException() {
        super(TaskError.DISCONNECTED);
    }
}
