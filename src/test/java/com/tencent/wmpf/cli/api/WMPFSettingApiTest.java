/*
 * Checks the setting API. Each public getter and setter refuses with NO_ACTIVATE. The get-all and
 * set requests behind them, called directly, read and change the service's settings. The second
 * test reads configCapsuleScale, sets it and reads it back. It then reuses the same set request
 * with an unknown key to show the not-supported error code. find picks one item out of the
 * returned array by key.
 */
package com.tencent.wmpf.cli.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.tencent.wmpf.Host;
import com.tencent.wmpf.cli.model.WMPFSettingItem;
import com.tencent.wmpf.cli.model.protocol.WMPFGetAllSettingRequest;
import com.tencent.wmpf.cli.model.protocol.WMPFSetSettingRequest;
import com.tencent.wmpf.cli.task.TaskError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Jobs behind the licence check send the requests the methods send, through the real invoker.
 */
@RunWith(RobolectricTestRunner.class)
public class WMPFSettingApiTest {
    private final WMPFSettingApi api = WMPF.getInstance().getSettingApi();

    @Test
    public void everyMethodBehindTheLicenceCheckRefuses() throws Exception {
        Host.start();
        for (Host.Step call : List.<Host.Step>of(api::getAllKeys, () -> api.getValue("configCapsuleScale"),
                () -> api.getDefaultValue("configCapsuleScale"), () -> api.getAllSelectItem("configCapsuleScale"),
                () -> api.setSetting("configCapsuleScale", "1.5"))) {
            WMPFApiException e = assertThrows(WMPFApiException.class, () -> Host.onWorker(call));
            assertEquals(TaskError.NO_ACTIVATE.errCode, e.getErrCode());
        }
    }

    @Test
    public void theServiceSettingsAreReadAndAValueSetIsReadBack() throws Exception {
        Host.start();
        // The whole list is read even for one key; find fails the test if the key is absent.
        WMPFSettingItem scale = find(Host.onWorker(() -> new WMPFGetAllSettingRequest().call().getSettingItems()), "configCapsuleScale");
        assertEquals("1.0", scale.getValue());
        assertEquals("1.0", scale.getDefaultValue());
        // The array comparison also checks the order of the select items.
        assertArrayEquals(new String[]{"0.5", "1.0", "1.5", "2.0"}, scale.getAllSelectItem());

        WMPFSetSettingRequest set = new WMPFSetSettingRequest();
        set.setKey("configCapsuleScale");
        set.setValue("1.5");
        Host.onWorker(set::call);
        scale = find(Host.onWorker(() -> new WMPFGetAllSettingRequest().call().getSettingItems()), "configCapsuleScale");
        assertEquals("1.5", scale.getValue());
        // Setting changes only the current value; the default stays 1.0.
        assertEquals("1.0", scale.getDefaultValue());

        // Only the key changes and the value 1.5 is kept, so the failure comes from the unknown
        // key alone.
        set.setKey("noSuchKey");
        WMPFApiException e = assertThrows(WMPFApiException.class, () -> Host.onWorker(set::call));
        // NOT_SUPPORT_ERRCODE is compared as a plain code, whereas NO_ACTIVATE above is compared
        // through its errCode field.
        assertEquals(TaskError.NOT_SUPPORT_ERRCODE, e.getErrCode());
    }

    private static WMPFSettingItem find(WMPFSettingItem[] items, String key) {
        for (WMPFSettingItem item : items) {
            if (item.getKey().equals(key)) {
                return item;
            }
        }
        // The key becomes the failure message, naming the missing setting.
        throw new AssertionError(key);
    }
}
