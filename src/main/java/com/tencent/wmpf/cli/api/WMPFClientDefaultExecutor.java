/*
 * Wraps a single-thread ExecutorService, so submitted Callables run serially and their results or
 * exceptions come back through the returned Futures.
 */
package com.tencent.wmpf.cli.api;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs submitted work one at a time, in the order submitted, on a thread of its own.
 */
public class WMPFClientDefaultExecutor {
    /**
     * One worker thread for the object's whole life. After release, submit is rejected with
     * RejectedExecutionException.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public <T> Future<T> submit(Callable<T> task) {
        return executor.submit(task);
    }

    /**
     * Work already submitted still runs; nothing more is taken.
     */
    public void release() {
        executor.shutdown();
    }
}
