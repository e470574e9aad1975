package com.payu.nfc.tasks.base;

/**
 * Where a background task is in its life: a new task is PENDING, a started one RUNNING, and FINISHED
 * once its result is handed back.
 */
public enum TaskState {
    PENDING,
    RUNNING,
    FINISHED
}
