package com.payu.ui;

/** View ids of the checkout's screens. */
public final class e {
    public static final int ivPaymentOptionIcon = R.id.ivPaymentOptionIcon;
}
