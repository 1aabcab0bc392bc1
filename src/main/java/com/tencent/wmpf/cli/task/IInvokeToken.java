/*
 * Contract for tokens kept per integer type: generate, check, clear and read one. getInvokeToken
 * may return null, and the older per-appId package-token pair is deprecated.
 */
package com.tencent.wmpf.cli.task;

import androidx.annotation.Nullable;

public interface IInvokeToken {
    @Deprecated
    String genPkgToken(String appId);

    @Deprecated
    String consumePkgToken(String token);

    /**
     * 为指定大类生成一个新的token
     */
    String genInvokeToken(int type);

    /**
     * 为指定大类校验token是否有效
     */
    boolean checkInvokeToken(String token, int type);

    /**
     * 清除指定大类的token
     */
    void clearInvokeToken(int type);

    @Nullable
    String getInvokeToken(int type);
}
