/*
 * Drives WMPFSyncInvokeDispatcher with a test task registered under TRIM_STORAGE and a callback
 * hook that records pre and post calls for TrimRequest only. A TrimRequest travels as a Parcel and
 * reaches TrimTask, whose WMPFTrimStorageResponse comes back to the caller. The tests cover a
 * normal reply, a returned error, a thrown error, a rejected invoke token and a stub with no task.
 * Registration is static and done once for the class, so every test sees the same task and hook.
 */
package com.tencent.wmpf.cli.task.pb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.tencent.wmpf.Host;
import com.tencent.wmpf.app.WMPFInvokeToken;
import com.tencent.wmpf.cli.api.WMPFApiException;
import com.tencent.wmpf.cli.model.protocol.WMPFSyncInvokeImplStub;
import com.tencent.wmpf.cli.model.protocol.WMPFTrimStorageResponse;
import com.tencent.wmpf.cli.task.AbsWMPFSyncInvokeTask;
import com.tencent.wmpf.cli.task.TaskError;
import com.tencent.wmpf.cli.task.WMPFSyncInvokeRequestWrapper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class WMPFSyncInvokeDispatcherTest {

    /**
     * Hooks may run on another thread while the test reads the list, so a concurrent list is used.
     */
    private static final List<String> hookCalls = new CopyOnWriteArrayList<>();

    @BeforeClass
    public static void registerTask() {
        WMPFSyncInvokeDispatcher.addTaskImpl(WMPFSyncInvokeImplStub.TRIM_STORAGE, TrimTask.class);
        WMPFSyncInvokeDispatcher.addCallbackHook(new WMPFSyncInvokeDispatcher.WMPFInvokeCallbackHook() {
            @Override
            public void onPreCallback(AbstractWMPFSyncInvokeRequest<?> req, AbstractWMPFSyncInvokeResponse resp) {
                // Filtering on TrimRequest keeps calls from other requests out of the recorded
                // list.
                if (req instanceof TrimRequest) {
                    hookCalls.add("pre " + ((TrimRequest) req).usage);
                }
            }

            @Override
            public void onPostCallback(AbstractWMPFSyncInvokeRequest<?> req, AbstractWMPFSyncInvokeResponse resp) {
                if (req instanceof TrimRequest) {
                    hookCalls.add("post " + ((TrimRequest) req).usage);
                }
            }
        });
    }

    @Test
    public void aRequestReachesItsTaskAndTheReplyComesBackThroughTheHooks() throws Exception {
        Host.start();
        // The list is static and shared by all tests, so it is cleared before counting.
        hookCalls.clear();
        WMPFTrimStorageResponse resp = Host.onWorker(() -> new TrimRequest(300).call());
        assertEquals(300, resp.getBeforeTrimStorageUsage());
        // TrimTask halves with integer division, so 300 gives 150.
        assertEquals(150, resp.getAfterTrimStorageUsage());
        // The post hook runs after the reply has gone back.
        Host.await(() -> hookCalls.size() == 2);
        assertEquals(List.of("pre 300", "post 300"), hookCalls);
    }

    @Test
    public void errTypeZeroWithAnErrCodeIsReturnedNotThrown() throws Exception {
        Host.start();
        WMPFTrimStorageResponse resp = Host.onWorker(() -> new TrimRequest(0).call());
        assertEquals(0, resp.getErrType());
        assertEquals(TaskError.NOT_SUPPORT_ERRCODE, resp.getErrCode());
        // An error set with errType 0 comes back as data and only makes isSuccessful false.
        assertFalse(resp.isSuccessful());
    }

    @Test
    public void aThrowOfTheTaskComesBackAsErrTypeOne() throws Exception {
        Host.start();
        WMPFApiException e = assertThrows(WMPFApiException.class, () -> Host.onWorker(() -> new TrimRequest(-1).call()));
        assertEquals(TaskError.ErrType_NORMAL, e.getErrType());
        // The exception thrown by TrimTask reaches the caller with errType normal, errCode -1 and
        // its message kept.
        assertEquals(-1, e.getErrCode());
        assertTrue(e.getMessage().contains("negative usage"));
    }

    @Test
    public void aRejectingInvokeTokenGivesErrInvokeToken() throws Exception {
        Host.start();
        WMPFInvokeToken.INSTANCE.initInvokeToken(Host.REJECTING_TOKEN);
        try {
            WMPFApiException e = assertThrows(WMPFApiException.class, () -> Host.onWorker(() -> new TrimRequest(300).call()));
            assertEquals(TaskError.ERR_INVOKE_TOKEN.errCode, e.getErrCode());
        } finally {
            // Reset so the rejecting token does not reach the other tests.
            WMPFInvokeToken.INSTANCE.initInvokeToken(null);
        }
    }

    @Test
    public void aStubWithNoTaskRegisteredAnswersNull() {
        // The initial value is not null, so a null here proves the callback ran and was handed
        // null.
        AtomicReference<Object> got = new AtomicReference<>("no callback");
        // Called directly on the test thread without Host.start. The assertion right after shows
        // the answer for an unregistered stub is given before invoke returns.
        new WMPFSyncInvokeDispatcher().invoke(
                new WMPFSyncInvokeRequestWrapper(new TrimRequest(300), WMPFSyncInvokeImplStub.SET_CONFIG), got::set);
        assertNull(got.get());
    }

    /** Halves the usage; 0 answers NOT_SUPPORT with errType 0, a negative usage throws. */
    public static class TrimTask extends AbsWMPFSyncInvokeTask<TrimRequest, WMPFTrimStorageResponse> {
        @NonNull
        @Override
        public WMPFTrimStorageResponse onInvoke(@NonNull TrimRequest data) {
            if (data.usage < 0) {
                throw new IllegalArgumentException("negative usage");
            }
            // Integer division rounds an odd usage down, so 301 gives 150.
            WMPFTrimStorageResponse resp = new WMPFTrimStorageResponse(data.usage, data.usage / 2);
            if (data.usage == 0) {
                resp.setError(0, TaskError.NOT_SUPPORT_ERRCODE, "nothing to trim");
            }
            return resp;
        }

        @NonNull
        @Override
        public Class<WMPFTrimStorageResponse> getRespClass() {
            return WMPFTrimStorageResponse.class;
        }
    }

    public static class TrimRequest extends AbstractWMPFSyncInvokeRequest<WMPFTrimStorageResponse> {
        final int usage;

        TrimRequest(int usage) {
            this.usage = usage;
        }

        /**
         * Reads in the order writeToParcel writes: the base fields first, then usage. Any other
         * order would read the wrong values.
         */
        TrimRequest(Parcel in) {
            super(in);
            usage = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(usage);
        }

        @Override
        protected WMPFSyncInvokeImplStub getStub() {
            // Ties the request to TRIM_STORAGE, the stub that registerTask registered TrimTask
            // under.
            return WMPFSyncInvokeImplStub.TRIM_STORAGE;
        }

        /**
         * Rebuilds the request from its Parcel on the receiving side.
         */
        public static final Parcelable.Creator<TrimRequest> CREATOR = new Parcelable.Creator<TrimRequest>() {
            @Override
            public TrimRequest createFromParcel(Parcel in) {
                return new TrimRequest(in);
            }

            @Override
            public TrimRequest[] newArray(int size) {
                return new TrimRequest[size];
            }
        };
    }
}
