/*
 * Base for synchronous tasks: a subclass turns a request of type REQ into a non-null response of
 * type RESP in onInvoke and reports RESP's class.
 */
package com.tencent.wmpf.cli.task;

import androidx.annotation.NonNull;

import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeRequest;
import com.tencent.wmpf.cli.task.pb.AbstractWMPFSyncInvokeResponse;

public abstract class AbsWMPFSyncInvokeTask<REQ extends AbstractWMPFSyncInvokeRequest, RESP extends AbstractWMPFSyncInvokeResponse> {
    private static final String TAG = "WMPF.AbsInvokeTask";

    @NonNull
    public abstract RESP onInvoke(@NonNull REQ data);

    @NonNull
    public abstract Class<RESP> getRespClass();
}
