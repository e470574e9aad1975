package com.payu.checkoutpro.utils;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.o;

/** Task helpers. */
public final class e {
    /** A task that has failed with the given exception. */
    public static Task r(Exception exception) {
        return new o(null, exception);
    }
}
