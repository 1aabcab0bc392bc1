/*
 * Attaches the InterruptedException as the cause and takes type, code and message from
 * TaskError.INTERRUPTED, so callers can catch it by class or check its errType.
 */
package com.tencent.wmpf.cli.api;

import com.tencent.wmpf.cli.task.TaskError;

/**
 * The thread was interrupted while it waited for the service app's reply.
 */
public class WMPFApiInterruptedException extends WMPFApiException {
    public WMPFApiInterruptedException(InterruptedException e) {
        super(TaskError.INTERRUPTED.errType, TaskError.INTERRUPTED.errCode, TaskError.INTERRUPTED.errMsg, e);
    }
}
