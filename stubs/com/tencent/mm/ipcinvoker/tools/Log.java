// Stand-in for the IPC library's logger (com.tencent.mm.ipcinvoker.tools.Log): hands on to
// android.util.Log.
package com.tencent.mm.ipcinvoker.tools;

public final class Log {

    private Log() {
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
