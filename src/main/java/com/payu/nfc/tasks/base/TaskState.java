package com.payu.nfc.tasks.base;

/**
 * Where a background task is in its life; a new task is PENDING.
 */
public enum TaskState {
    PENDING
}
