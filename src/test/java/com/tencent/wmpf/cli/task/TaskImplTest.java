/*
 * Covers three ways a task call is answered with an error instead of a result: no implementation
 * for the task, a request missing its base request, and an invoke token the service rejects. Each
 * test starts the host first, and calls made through the client API run on a worker via
 * Host.onWorker.
 */
package com.tencent.wmpf.cli.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.tencent.wmpf.Host;
import com.tencent.wmpf.app.WMPFInvokeToken;
import com.tencent.wmpf.cli.api.WMPF;
import com.tencent.wmpf.cli.api.WMPFApiException;
import com.tencent.wmpf.cli.task.pb.WMPFBaseRequestHelper;
import com.tencent.wmpf.cli.task.pb.WMPFIPCInvoker;
import com.tencent.wmpf.proto.WMPFAuthorizeRequest;
import com.tencent.wmpf.proto.WMPFCloseWxaAppRequest;
import com.tencent.wmpf.proto.WMPFCloseWxaAppResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class TaskImplTest {

    @Test
    public void aTaskWithNoImplIsAnsweredNotSupport() throws Exception {
        Host.start();
        WMPFAuthorizeRequest request = new WMPFAuthorizeRequest();
        // A checked base request leaves the missing implementation as the only cause of failure.
        request.baseRequest = WMPFBaseRequestHelper.checked();
        WMPFApiException e = assertThrows(WMPFApiException.class,
                () -> Host.onWorker(() -> WMPFIPCInvoker.invokeSync(request, IPCInvokerTask_Authorize.class)));
        assertEquals(TaskError.ErrType_NORMAL, e.getErrType());
        assertEquals(TaskError.NOT_SUPPORT_ERRCODE, e.getErrCode());
    }

    @Test
    public void dataWithoutItsBaseRequestIsInvalid() {
        Host.start();
        AtomicReference<WMPFCloseWxaAppResponse> reply = new AtomicReference<>();
        // The request is left without baseRequest, and the error arrives in the reply's
        // baseResponse rather than as a throw.
        TaskImpl.invoke(new IPCInvokerTask_CloseWxaApp(), new WMPFCloseWxaAppRequest(), reply::set);
        assertEquals(TaskError.INVALID_DATA.errCode, reply.get().baseResponse.errCode);
    }

    @Test
    public void aRejectedInvokeTokenGivesErrInvokeToken() throws Exception {
        Host.start();
        WMPFInvokeToken.INSTANCE.initInvokeToken(Host.REJECTING_TOKEN);
        try {
            WMPFApiException e = assertThrows(WMPFApiException.class,
                    () -> Host.onWorker(() -> WMPF.getInstance().getMiniProgramApi().closeWxaApp("wxapp", false)));
            assertEquals(TaskError.ERR_INVOKE_TOKEN.errCode, e.getErrCode());
        } finally {
            // A shared singleton holds the token, so it is reset to keep the rejecting one out of
            // later tests.
            WMPFInvokeToken.INSTANCE.initInvokeToken(null);
        }
    }
}
