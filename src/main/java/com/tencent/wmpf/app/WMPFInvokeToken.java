/*
 * Process-wide token facade: INSTANCE forwards every call to the implementation given to
 * initInvokeToken, so the real token scheme can be plugged in after startup. Until then,
 * generating or consuming a token yields an empty string, getInvokeToken yields null, clearing
 * does nothing, and checkInvokeToken accepts every token for every uid. Calling initInvokeToken
 * again replaces the implementation, and passing null restores these defaults.
 */
package com.tencent.wmpf.app;

import androidx.annotation.Nullable;

import com.tencent.wmpf.cli.task.IInvokeToken;

/**
 * 调用 token 管理，未设置实现时返回默认值
 */
public class WMPFInvokeToken implements IInvokeToken {
    public static WMPFInvokeToken INSTANCE = new WMPFInvokeToken();
    private IInvokeToken IMPL = null;

    public void initInvokeToken(IInvokeToken impl) {
        IMPL = impl;
    }

    @Override
    public String genPkgToken(String packageName) {
        return (IMPL != null) ? IMPL.genPkgToken(packageName) : "";
    }

    @Override
    public String consumePkgToken(String pkgInvokeToken) {
        return (IMPL != null) ? IMPL.consumePkgToken(pkgInvokeToken) : "";
    }

    @Override
    public String genInvokeToken(int callingUid) {
        return (IMPL != null) ? IMPL.genInvokeToken(callingUid) : "";
    }

    @Override
    public boolean checkInvokeToken(String invokeToken, int callingUid) {
        return (IMPL != null) ? IMPL.checkInvokeToken(invokeToken, callingUid) : true;
    }

    @Override
    public void clearInvokeToken(int callingUid) {
        if (IMPL != null) {
            IMPL.clearInvokeToken(callingUid);
        }
    }

    @Override
    @Nullable
    public String getInvokeToken(int callingUid) {
        return (IMPL != null) ? IMPL.getInvokeToken(callingUid) : null;
    }
}
