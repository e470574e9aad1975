package com.payu.checkoutpro.utils;

import com.payu.ui.model.listeners.PayUCheckoutProListener;

import java.util.HashMap;

/** The checkout's hash requests in flight. */
public final class i {
    /** The app's checkout listener. */
    public static PayUCheckoutProListener c_2;

    /** The listener waiting for each hash, by hash name. */
    public static final HashMap<String, Object> b_2 = new HashMap<>();

    /** When each hash was asked for, in milliseconds, by hash name. */
    public static final HashMap<String, Long> d_2 = new HashMap<>();
}
