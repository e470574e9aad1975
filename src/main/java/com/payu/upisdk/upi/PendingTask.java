package com.payu.upisdk.upi;

/** Work kept for later. */
public interface PendingTask {
    void run();
}
