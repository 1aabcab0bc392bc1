/*
 * Task binding the init-global-config request and response, plus the JSON key names and default
 * values for that config. getDefaultConfigJson gathers the defaults into a HashMap keyed by these
 * names and serializes it through org.json, producing one entry per put call.
 */
package com.tencent.wmpf.cli.task;

import androidx.annotation.Keep;

import com.tencent.wmpf.cli.api.WMPFUiApi;
import com.tencent.wmpf.proto.WMPFInitGlobalConfigRequest;
import com.tencent.wmpf.proto.WMPFInitGlobalConfigResponse;

import java.util.HashMap;

import org.json.JSONObject;

@Keep
public class IPCInvokerTask_InitGlobalConfig extends WMPFAsyncInvokeTask<IPCInvokerTask_InitGlobalConfig, WMPFInitGlobalConfigRequest, WMPFInitGlobalConfigResponse> {
    public static final float UI_RATIO_DEFAULT = -1f;
    /**
     * Also reused as the default for both capsule scale keys in getDefaultConfigJson.
     */
    public static final float ZOOM_DEFAULT = 1.0f;
    public static final int PRESENTATION_BACKGROUND_ALIVE_TIME_DEFAULT = 2000;
    /**
     * Close-button action types; TYPE_CLOSE_OR_LOGOUT (1) is the value written under
     * closeButtonActionType by default.
     */
    public static final int TYPE_NULL = 0;
    public static final int TYPE_CLOSE_OR_LOGOUT = 1;
    public static final int TYPE_LOGOUT = 2,TYPE_CLOSE = 3;
    public static final boolean KEYBOARD_NAV_ENABLE_DEFAULT = false;
    /**
     * Default device path written under usbCameraName; the other USB camera defaults are zero ids,
     * rotation 0 and push flip on.
     */
    public static final String DEFAULT_USB_NAME = "/dev/bus/usb/002/007";
    public static final int DEFAULT_USB_CAMERA_PRODUCT_ID = 0;
    public static final int DEFAULT_USB_CAMERA_VENDOR_ID = 0;
    public static final String DEFAULT_USB_CAMERA_SERIALNUMBER = "";
    public static final int DEFAULT_USB_CAMERA_ROTATION_ANGLE = 0;
    public static final boolean DEFAULT_USB_CAMERA_PUSH_FLIP = true;
    public static final boolean DEFAULT_LEFT_CAPSULE_STYLE = false;
    public static final boolean DEFAULT_SINGLE_PROCESS = true;
    public static final boolean DEFAULT_REVERSE_LANDSCAPE = false;

    /**
     * Each constant's value is the exact key string used in the config JSON.
     */
    public static final String CloseButtonActionType = "closeButtonActionType";
    public static final String RELOAD_BUTTON_ACTION_TYPE = "reloadButtonActionType";
    public static final String UI_ZOOM = "uiZoom";
    public static final String UI_RATIO = "uiRatio";
    public static final String PRESENTATION_BACKGROUND_ALIVE_TIME = "presentationBackgroundAliveTime";
    public static final String CAPSULE_COMPAT_MODE_SCALE = "capsuleCompatModeScale";
    public static final String CAPSULE_SCALE = "capsuleScale";
    public static final String USB_CAMERA_NAME = "usbCameraName";
    public static final String USB_CAMERA_ROTATION_ANGLE = "usbCameraRotationAngle";
    public static final String USB_CAMERA_PRODUCT_ID = "usbCameraProductId";
    public static final String USB_CAMERA_VENDOR_ID = "usbCameraVendorId";
    public static final String USB_CAMERA_SERIAL_NUMBER = "usbSerialNumber";
    public static final String USB_CAMERA_PUSH_FLIP = "usbCameraPushFlip";
    public static final String INTERNAL_CAMERA_NAME = "internalCameraName";
    public static final String CAMERA_PUSH_FLIP = "cameraPushFlip";
    public static final String CAMERA_ROTATION_ANGLE = "cameraRotationAngle";
    /**
     * These keys, along with internalCamera flip and rotation, are not written by
     * getDefaultConfigJson, so the default JSON carries no value for them.
     */
    public static final String DEFAULT_RENDERER ="defaultRenderer";
    public static final String WEBVIEW = "webview" ;
    public static final String SKYLINE ="skyline";
    public static final String REVERSE_LANDSCAPE ="reverseLandscape";

    public static String getDefaultConfigJson() {
        // HashMap keeps no insertion order, so the key order in the JSON may differ from the order
        // of the puts below.
        HashMap<String, Object> attrs = new HashMap<>();
        attrs.put(UI_ZOOM, ZOOM_DEFAULT);
        attrs.put(UI_RATIO, UI_RATIO_DEFAULT);
        attrs.put(PRESENTATION_BACKGROUND_ALIVE_TIME, PRESENTATION_BACKGROUND_ALIVE_TIME_DEFAULT);
        attrs.put(CloseButtonActionType, TYPE_CLOSE_OR_LOGOUT);
        // Stores the enum ordinal as an int, so reordering WMPFReloadActionType constants changes
        // the number written here.
        attrs.put(RELOAD_BUTTON_ACTION_TYPE, WMPFUiApi.WMPFReloadActionType.DEFAULT.ordinal());
        attrs.put(CAPSULE_COMPAT_MODE_SCALE, ZOOM_DEFAULT);
        attrs.put(CAPSULE_SCALE, ZOOM_DEFAULT);
        attrs.put(USB_CAMERA_NAME, DEFAULT_USB_NAME);
        attrs.put(USB_CAMERA_PRODUCT_ID, DEFAULT_USB_CAMERA_PRODUCT_ID);
        attrs.put(USB_CAMERA_VENDOR_ID, DEFAULT_USB_CAMERA_VENDOR_ID);
        attrs.put(USB_CAMERA_SERIAL_NUMBER, DEFAULT_USB_CAMERA_SERIALNUMBER);
        attrs.put(USB_CAMERA_ROTATION_ANGLE, DEFAULT_USB_CAMERA_ROTATION_ANGLE);
        attrs.put(USB_CAMERA_PUSH_FLIP, DEFAULT_USB_CAMERA_PUSH_FLIP);
        attrs.put(INTERNAL_CAMERA_NAME, "");
        attrs.put(REVERSE_LANDSCAPE, DEFAULT_REVERSE_LANDSCAPE);
        // The map is copied into a JSONObject and rendered as one compact string with boxed float,
        // int, boolean and string values.
        return new JSONObject(attrs).toString();
    }
}
