package com.payu.socketverification.socketclient.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The one thread on which socket events run, in order. */
public final class SocketExecutor {
    private static volatile Thread thread;

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(task -> {
        thread = new Thread(task, "SocketExecutor");
        thread.setDaemon(true);
        return thread;
    });

    /** Runs the task now when called on the socket thread, else queues it there. */
    public static void execute(Runnable task) {
        if (Thread.currentThread() == thread) {
            task.run();
        } else {
            EXECUTOR.execute(task);
        }
    }
}
