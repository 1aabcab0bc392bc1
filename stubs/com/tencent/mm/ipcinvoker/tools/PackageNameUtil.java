// Stand-in for the IPC library's PackageNameUtil: a process name is its package, then an optional
// ':' and the process suffix.
package com.tencent.mm.ipcinvoker.tools;

public final class PackageNameUtil {

    private PackageNameUtil() {
    }

    /**
     * The package of processName; when that is empty, the package of fallbackProcessName.
     */
    public static String fromProcessName(String processName, String fallbackProcessName) {
        String name = (processName == null || processName.isEmpty()) ? fallbackProcessName : processName;
        if (name == null) {
            return null;
        }
        int colon = name.indexOf(':');
        return colon < 0 ? name : name.substring(0, colon);
    }
}
