package com.payu.socketverification.socketclient.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The socket client's event thread: runs its tasks one after another, in order.
 */
public final class SocketExecutor {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "SocketExecutor");
        thread.setDaemon(true);
        return thread;
    });

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
