/*
 * Holds one engine setting as strings: key, current value, default value, allowed choices, plus an
 * optional change listener. The typed factories turn booleans, ints, floats and doubles into
 * strings. Each wraps its typed listener in a string listener that parses incoming text back to
 * the type before forwarding it. Parceling carries only the four string fields, never the
 * listener. The setters let callers change every field except the listener after construction.
 */
package com.tencent.wmpf.cli.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.mm.ipcinvoker.tools.Log;

/**
 * 小程序引擎设置项参数
 */
public class WMPFSettingItem implements Parcelable {
    private static final String TAG = "WMPF.SettingItem";
    /**
     * 像key-value数据结构中的key
     */
    private String key;
    /**
     * 像key-value数据结构中的value
     */
    private String value;

    /**
     * 默认值
     */
    private String defaultValue;

    /**
     * 可以支持选择的选项
     */
    private String[] allSelectItem;

    /**
     * This can be null, either because a factory got a null listener or because the item was
     * rebuilt from a Parcel.
     */
    private OnSetListener<String> onSet;

    /**
     * It reads fields in writeToParcel order. onSet stays null because the listener is never
     * parceled.
     */
    protected WMPFSettingItem(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
        this.defaultValue = in.readString();
        this.allSelectItem = in.createStringArray();
    }

    public WMPFSettingItem(String key, String value, String defaultValue, String[] allSelectItem, OnSetListener<String> onSet) {
        this.key = key;
        this.value = value;
        this.defaultValue = defaultValue;
        this.allSelectItem = allSelectItem;
        this.onSet = onSet;
    }

    /**
     * The choices are fixed to "true" and "false". The wrapper ignores case, so "TRUE" passes
     * true, while "yes" is logged and the typed listener is not called.
     */
    public static WMPFSettingItem createBooleanSetting(String key, boolean value, boolean defaultValue, OnSetListener<Boolean> onSet) {
        OnSetListener<String> onSetString = null;
        if (onSet != null) {
            onSetString = onSetValue -> {
                boolean v;
                if ("true".equalsIgnoreCase(onSetValue)) {
                    v = true;
                } else if ("false".equalsIgnoreCase(onSetValue)) {
                    v = false;
                } else {
                    Log.e(TAG, "incorrect boolean setting value " + onSetValue);
                    return;
                }
                onSet.onSet(v);
            };
        }
        return new WMPFSettingItem(key, Boolean.toString(value), Boolean.toString(defaultValue), new String[]{"true", "false",}, onSetString);
    }

    /**
     * allSelectItem must be non-null. Each entry is formatted with Integer.toString, so {1, 10}
     * becomes {"1", "10"}. Input that fails Integer.parseInt, such as "1.5", is logged and
     * dropped.
     */
    public static WMPFSettingItem createIntSetting(String key, int value, int defaultValue, int[] allSelectItem, OnSetListener<Integer> onSet) {
        String[] allSelectItemStrings = new String[allSelectItem.length];
        for (int i = 0; i < allSelectItem.length; i++) {
            allSelectItemStrings[i] = Integer.toString(allSelectItem[i]);
        }
        OnSetListener<String> onSetString = null;
        if (onSet != null) {
            onSetString = onSetValue -> {
                try {
                    int v = Integer.parseInt(onSetValue);
                    onSet.onSet(v);
                } catch (NumberFormatException e) {
                    Log.e(TAG, "incorrect integer setting value " + onSetValue);
                }
            };
        }
        return new WMPFSettingItem(key, Integer.toString(value), Integer.toString(defaultValue), allSelectItemStrings, onSetString);
    }

    /**
     * Float.toString formats 1f as "1.0". The wrapper also accepts "1" through Float.parseFloat,
     * and text it cannot parse is only logged.
     */
    public static WMPFSettingItem createFloatSetting(String key, float value, float defaultValue, float[] allSelectItem, OnSetListener<Float> onSet) {
        String[] allSelectItemStrings = new String[allSelectItem.length];
        for (int i = 0; i < allSelectItem.length; i++) {
            allSelectItemStrings[i] = Float.toString(allSelectItem[i]);
        }
        OnSetListener<String> onSetString = null;
        if (onSet != null) {
            onSetString = onSetValue -> {
                try {
                    float v = Float.parseFloat(onSetValue);
                    onSet.onSet(v);
                } catch (NumberFormatException e) {
                    Log.e(TAG, "incorrect float setting value " + onSetValue);
                }
            };
        }
        return new WMPFSettingItem(key, Float.toString(value), Float.toString(defaultValue), allSelectItemStrings, onSetString);
    }

    /**
     * This works the same way as the float factory, using Double.toString and Double.parseDouble.
     * For example, 0.5 becomes "0.5", and "abc" is logged and ignored.
     */
    public static WMPFSettingItem createDoubleSetting(String key, double value, double defaultValue, double[] allSelectItem, OnSetListener<Double> onSet) {
        String[] allSelectItemStrings = new String[allSelectItem.length];
        for (int i = 0; i < allSelectItem.length; i++) {
            allSelectItemStrings[i] = Double.toString(allSelectItem[i]);
        }
        OnSetListener<String> onSetString = null;
        if (onSet != null) {
            onSetString = onSetValue -> {
                try {
                    double v = Double.parseDouble(onSetValue);
                    onSet.onSet(v);
                } catch (NumberFormatException e) {
                    Log.e(TAG, "incorrect double setting value " + onSetValue);
                }
            };
        }
        return new WMPFSettingItem(key, Double.toString(value), Double.toString(defaultValue), allSelectItemStrings, onSetString);
    }

    /**
     * No conversion is done, so the listener gets the raw string, and allSelectItem may be passed
     * through as given.
     */
    public static WMPFSettingItem createStringSetting(String key, String value, String defaultValue, String[] allSelectItem, OnSetListener<String> onSet) {
        return new WMPFSettingItem(key, value, defaultValue, allSelectItem, onSet);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.value);
        dest.writeString(this.defaultValue);
        // Only the four string fields are written, so the receiver cannot call back into this
        // item's listener.
        dest.writeStringArray(this.allSelectItem);
    }

    public static final Creator<WMPFSettingItem> CREATOR = new Creator<WMPFSettingItem>() {
        @Override
        public WMPFSettingItem createFromParcel(Parcel in) {
            return new WMPFSettingItem(in);
        }

        @Override
        public WMPFSettingItem[] newArray(int size) {
            return new WMPFSettingItem[size];
        }
    };

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String[] getAllSelectItem() {
        return this.allSelectItem;
    }

    public void setAllSelectItem(String[] allSelectItem) {
        this.allSelectItem = allSelectItem;
    }

    /**
     * It passes the raw string to the listener. With a null listener this throws
     * NullPointerException. The typed wrappers handle parse failures by logging, but exceptions
     * from the caller's own listener propagate.
     */
    public void callOnSet(String value) throws IllegalArgumentException {
        this.onSet.onSet(value);
    }

    @FunctionalInterface
    public interface OnSetListener<T> {
        void onSet(T value);
    }
}
