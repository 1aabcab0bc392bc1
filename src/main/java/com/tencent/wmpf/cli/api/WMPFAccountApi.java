/*
 * Holds only the login UI style enum. The private constructor keeps the class from being
 * instantiated.
 */
package com.tencent.wmpf.cli.api;

/**
 * Account related types.
 */
public final class WMPFAccountApi {

    private WMPFAccountApi() {
    }

    public enum WMPFLoginUIStyle {
        FULLSCREEN
    }
}
