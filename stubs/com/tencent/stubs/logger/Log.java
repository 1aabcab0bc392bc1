// Stand-in for the product's logger (com.tencent.stubs.logger.Log), which cannot be had from a
// registry: printf-style messages handed on to android.util.Log.
package com.tencent.stubs.logger;

public final class Log {

    private Log() {
    }

    public static void i(String tag, String format, Object... args) {
        android.util.Log.i(tag, format(format, args));
    }

    public static void w(String tag, String format, Object... args) {
        android.util.Log.w(tag, format(format, args));
    }

    public static void e(String tag, String format, Object... args) {
        android.util.Log.e(tag, format(format, args));
    }

    // A message without arguments is logged as given, so a '%' in it needs no escaping.
    static String format(String format, Object... args) {
        return (args == null || args.length == 0) ? format : String.format(format, args);
    }
}
