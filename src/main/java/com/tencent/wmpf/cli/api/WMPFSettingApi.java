/*
 * Reads and writes host settings as key/value items through request objects, and keeps the full
 * item list in a cache shared by the whole process. Every public method first registers a
 * lifecycle listener once and asserts that the device is activated. Reads go through
 * getSettingResponse, which fetches all items when the cache is empty and stores them; lookups
 * then scan that array by key. A successful write, or a WMPF finish event, sets the cache to null
 * so the next read fetches the list again.
 */
package com.tencent.wmpf.cli.api;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.tencent.stubs.logger.Log;
import com.tencent.wmpf.cli.model.WMPFSettingItem;
import com.tencent.wmpf.cli.model.protocol.WMPFGetAllSettingRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFGetAllSettingResponse;
import com.tencent.wmpf.cli.model.protocol.WMPFSetSettingRequest;
import com.tencent.wmpf.cli.task.TaskError;
import com.tencent.wmpf.utils.WMPFCliUtil;

public final class WMPFSettingApi {
    private static final String TAG = "WMPFSettingApi";

    /**
     * Format for the warning logged when a key lookup finds no item.
     */
    public static final String GET_VALUE_KEY_S_NOT_EXISTED = "getValue: key(%s) not existed";

    /**
     * Lazy holder: the instance is built on the first getInstance call, and class initialization
     * makes that thread-safe.
     */
    private static class Holder {
        private static final WMPFSettingApi INSTANCE = new WMPFSettingApi();
    }

    /**
     * Volatile so that the unlocked read in getSettingResponse sees a list stored or cleared by
     * another thread. Null means the list was never fetched or was invalidated.
     */
    private volatile WMPFSettingItem[] cache;

    private WMPFLifecycleListener lifecycleListener;

    private WMPFSettingApi() {
    }

    static WMPFSettingApi getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Synchronized around the null check so that concurrent first calls register only one listener
     * with WMPF.
     */
    private synchronized void registerLifecycleCallback() throws WMPFApiException {
        if (lifecycleListener == null) {
            lifecycleListener = new WMPFLifecycleListener() {
                @Override
                public void onWMPFFinish() {
                    // Locks the same monitor as the fetch and setSetting, so this reset cannot
                    // interleave with a fetch that is storing its list.
                    synchronized (WMPFSettingApi.this) {
                        cache = null;
                    }
                }
            };

            WMPF.getInstance().addWMPFLifecycleListener(lifecycleListener);
        }
    }

    @WorkerThread
    public String[] getAllKeys() throws WMPFApiException {
        registerLifecycleCallback();
        WMPFCliUtil.assertDeviceActivated();
        WMPFSettingItem[] items = getSettingResponse();
        String[] ret = new String[items.length];

        for (int i = 0; i < items.length; i++) {
            ret[i] = items[i].getKey();
        }

        return ret;
    }

    @WorkerThread
    public String getValue(String key) throws WMPFApiException {
        registerLifecycleCallback();
        WMPFCliUtil.assertDeviceActivated();
        WMPFSettingItem[] items = getSettingResponse();

        for (WMPFSettingItem item : items) {
            // The search key is passed to equals on the item's key, so a null key argument never
            // matches and ends in the NOT_SUPPORT exception.
            if (item.getKey().equals(key)) {
                return item.getValue();
            }
        }
        Log.w(TAG, String.format(GET_VALUE_KEY_S_NOT_EXISTED, key));
        // A missing key is reported as TaskError.NOT_SUPPORT, the same way as in getDefaultValue
        // and getAllSelectItem.
        throw new WMPFApiException(TaskError.NOT_SUPPORT);
    }

    @WorkerThread
    public String getDefaultValue(String key) throws WMPFApiException {
        registerLifecycleCallback();
        WMPFCliUtil.assertDeviceActivated();
        WMPFSettingItem[] items = getSettingResponse();

        for (WMPFSettingItem item : items) {
            if (item.getKey().equals(key)) {
                return item.getDefaultValue();
            }
        }
        Log.w(TAG, String.format(GET_VALUE_KEY_S_NOT_EXISTED, key));
        throw new WMPFApiException(TaskError.NOT_SUPPORT);
    }

    @WorkerThread
    @Nullable
    public String[] getAllSelectItem(String key) throws WMPFApiException {
        registerLifecycleCallback();
        WMPFCliUtil.assertDeviceActivated();
        WMPFSettingItem[] items = getSettingResponse();

        for (WMPFSettingItem item : items) {
            if (item.getKey().equals(key)) {
                return item.getAllSelectItem();
            }
        }
        Log.w(TAG, String.format(GET_VALUE_KEY_S_NOT_EXISTED, key));
        throw new WMPFApiException(TaskError.NOT_SUPPORT);
    }

    @WorkerThread
    public void setSetting(String key, String value) throws WMPFApiException {
        registerLifecycleCallback();
        WMPFCliUtil.assertDeviceActivated();
        WMPFSetSettingRequest request = new WMPFSetSettingRequest();
        request.setKey(key);
        request.setValue(value);
        request.call();
        // The cache is cleared only after call() returns. If it throws, the old list stays cached.
        // The lock waits out a fetch that is storing a list read before this write.
        synchronized (this) {
            cache = null;
        }
    }

    /**
     * Returns the cached array when one is present; otherwise it fetches the whole list under the
     * lock and stores it. All callers share the returned array, so they must not modify it.
     */
    private WMPFSettingItem[] getSettingResponse() throws WMPFApiException {
        registerLifecycleCallback();
        WMPFCliUtil.assertDeviceActivated();

        WMPFSettingItem[] ret = cache;
        if (ret == null) {
            synchronized (this) {
                WMPFGetAllSettingRequest request = new WMPFGetAllSettingRequest();
                // If call() throws, cache stays null and the exception reaches the public caller.
                WMPFGetAllSettingResponse resp = request.call();
                cache = resp.getSettingItems();
                ret = cache;
            }
        }

        return ret;
    }
}
