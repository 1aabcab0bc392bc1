/*
 * Task binding WMPFDeauthorizeRequest to WMPFDeauthorizeResponse, carrying an Err enum whose codes
 * are either passed in explicitly or derived from each constant's ordinal.
 */
package com.tencent.wmpf.cli.task;

import androidx.annotation.Keep;

import com.tencent.wmpf.proto.WMPFDeauthorizeRequest;
import com.tencent.wmpf.proto.WMPFDeauthorizeResponse;

@Keep
public class IPCInvokerTask_Deauthorize extends WMPFAsyncInvokeTask<IPCInvokerTask_Deauthorize, WMPFDeauthorizeRequest, WMPFDeauthorizeResponse> {
    public enum Err {
        NONE(0), SYS(-1), START_QRCODE_UI, QRCODE_TO_CODE, JSLOGIN;

        private static final int ERR_BASE = 10000;

        public int value;
        public String hint;

        Err(String hint) {
            value = ERR_BASE + this.ordinal();
            this.hint = hint;
        }

        Err() {
            // Derived code is 10000 plus ordinal, and hint stays null: START_QRCODE_UI is ordinal
            // 2, giving 10002, and JSLOGIN gives 10004.
            value = ERR_BASE + this.ordinal();
        }

        Err(int val) {
            value = val;
        }

        @Override
        public String toString() {
            // Prints the name with its code, e.g. NONE(0) or SYS(-1).
            return this.name() + "(" + value + ")";
        }
    }
}
