// Stand-in for the IPC library's service base: one subclass a process, registered for that process
// name. While a task runs, binderUidThreadLocal holds the uid of the process that called it.
package com.tencent.mm.ipcinvoker;

public abstract class BaseIPCService {

    public static final ThreadLocal<Integer> binderUidThreadLocal = new ThreadLocal<>();

    public abstract String getProcessName();
}
