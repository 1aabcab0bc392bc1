/*
 * Reports this client's built-in version and, from package data, whether the WMPF app is installed
 * and which CLI SDK version its manifest meta-data declares. Both lookups use
 * WMPFBoot.getAppContext and answer 0 or false on any failure.
 */
package com.tencent.wmpf.app;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.stubs.logger.Log;

public class WMPFInfo {
    private static final String TAG = "WMPFCLI.WMPFInfo";

    public static final String WMPF_APP_PACKAGE_NAME = "com.tencent.wmpf";
    private static final int INVALID_VERSION = 0;


    public static int getClientVersion() {
        return 671095856;
    }

    public static String getClientVersionName() {
        // Formats as 0x plus eight uppercase hex digits; for example, 255 would give 0x000000FF.
        return String.format("0x%08X", getClientVersion());
    }

    public static int getWMPFVersion() {
        // The install check runs first, so a missing package yields 0 without a meta-data lookup.
        if (!isWMPFAppInstalled()) {
            return INVALID_VERSION;
        }
        int ret = INVALID_VERSION;
        try {
            PackageManager packageManager = WMPFBoot.getAppContext().getPackageManager();
            int flags = PackageManager.GET_META_DATA;
            ApplicationInfo appInfo = packageManager.getApplicationInfo(WMPF_APP_PACKAGE_NAME, flags);
            Bundle bundle = appInfo.metaData;
            // A missing key gives 0; a null metaData bundle throws inside the try and is also
            // reported as 0.
            ret = bundle.getInt("com.tencent.wmpf.BuildInfo.WMPF_CLI_SDK_VERSION", INVALID_VERSION);
        } catch (Exception e) {
            Log.e(TAG, "getWMPFVersion:%s", e);
        }

        return ret;
    }

    public static boolean isWMPFAppInstalled() {
        PackageManager packageManager;
        PackageInfo packageInfo;
        try {
            packageManager = WMPFBoot.getAppContext().getPackageManager();
            packageInfo = packageManager.getPackageInfo(WMPF_APP_PACKAGE_NAME,
                    PackageManager.GET_SIGNATURES);
            if (packageInfo != null) {
                return true;
            }
            return false;
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            Log.e(TAG, "isWMPFAppInstalled:%s NameNotFoundException", nameNotFoundException);
        } catch (Exception e) {
            Log.e(TAG, "isWMPFAppInstalled:%s", e);
        }
        // Reached after either catch, so a missing package and any other failure both read as not
        // installed.
        return false;
    }

}
