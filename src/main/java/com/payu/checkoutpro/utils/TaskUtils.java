package com.payu.checkoutpro.utils;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.o;

/** Task helpers. */
public final class TaskUtils {
    /** A task that has failed with the given exception. */
    public static Task forException(Exception exception) {
        return new o(null, exception);
    }
}
