/*
 * Process-wide registry that maps each WMPFClientEvent to a single handler and dispatches incoming
 * IPC events to it. Handlers are added with registerEventHandler, keyed by their type().
 * WMPFClientReceiver runs as an IPC task: it turns the event name into the enum, fetches the
 * handler from the singleton and passes on the payload together with the IPC callback. Handlers
 * must be registered before an event arrives, or the event is only logged.
 */
package com.tencent.wmpf.cli.event;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mm.ipcinvoker.IPCAsyncInvokeTask;
import com.tencent.mm.ipcinvoker.IPCInvokeCallback;
import com.tencent.stubs.logger.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class WMPFClientEventHandlerHub {
    private static final String TAG = "CLI.WMPFClientEventHandlerHub";

    public enum WMPFClientEvent {
        /**
         * 地图打开方式
         */
        OPEN_LOCATION,
        /**
         * 获取导航位置信息
         */
        CHOOSE_LOCATION,
        /**
         * 拨打电话
         */
        MAKE_PHONE_CALL,

        /***
         * 获取座驾信息
         */
        GET_VEHICLE_INFO,

        /***
         * APPLET 生命周期
         */
        LIFE_CYCLE,
    }

    /**
     * One handler per event type; ConcurrentHashMap lets registration and dispatch run on
     * different threads.
     */
    private final Map<WMPFClientEvent, WMPFClientEventHandler<? extends Parcelable, ? extends Parcelable>>
            eventHandlers = new ConcurrentHashMap<>();

    /**
     * Holder idiom: INSTANCE is created on first access to Holder, and class initialization makes
     * that creation thread-safe without locking.
     */
    private static class Holder {
        private static final WMPFClientEventHandlerHub INSTANCE = new WMPFClientEventHandlerHub();
    }

    private WMPFClientEventHandlerHub() {
    }

    public static WMPFClientEventHandlerHub getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The first handler registered for a type wins; a second one for the same type is ignored and
     * only logged.
     */
    public void registerEventHandler(@NonNull WMPFClientEventHandler<? extends Parcelable, ? extends Parcelable> eventHandler) {
        if (eventHandlers.containsKey(eventHandler.type())) {
            Log.i(TAG, "contains key" + eventHandler.type()
                    .name());
            return;
        }

        eventHandlers.put(eventHandler.type(), eventHandler);
        Log.i(TAG, "register [%s]", eventHandler.type()
                .name());
    }

    /**
     * Removes by type, so whatever handler is stored for that type is removed, even if it is not
     * this instance.
     */
    public void unregisterEventHandler(@NonNull WMPFClientEventHandler<? extends Parcelable, ? extends Parcelable> eventHandler) {
        Log.i(TAG, "remove [%s]",
                eventHandler.type().name()
        );

        eventHandlers.remove(eventHandler.type());
    }

    @Nullable
    public WMPFClientEventHandler<Parcelable, Parcelable> getEventHandler(WMPFClientEvent event) {
        // Unchecked cast: the caller must pass a payload whose class matches the handler's DATA
        // type, or the handler fails with ClassCastException inside onInvoke.
        return (WMPFClientEventHandler<Parcelable, Parcelable>) eventHandlers.get(event);
    }

    public static class WMPFClientReceiver implements IPCAsyncInvokeTask<WMPFClientEventData, Parcelable> {
        private static final String TAG = "WMPFClientReceiver";

        @Override
        public void invoke(WMPFClientEventData wmpfClientEventData, IPCInvokeCallback<Parcelable> ipcInvokeCallback) {

            String eventName = wmpfClientEventData.getName();
            // valueOf throws IllegalArgumentException for a name that is not a constant, and
            // NullPointerException for a null name.
            final WMPFClientEvent event = WMPFClientEvent.valueOf(eventName);

            final WMPFClientEventHandler<Parcelable, Parcelable> handler = Holder.INSTANCE.getEventHandler(event);
            if (handler != null) {
                handler.onInvoke(wmpfClientEventData.getData(), ipcInvokeCallback);
            } else {
                // With no handler registered, the event is only logged and ipcInvokeCallback is
                // not called.
                Log.w(TAG, "invoke: no handler for event " + eventName);
            }
        }
    }

}
