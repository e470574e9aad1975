package com.payu.ui;

/** Ids of the checkout's bottom sheets. */
public final class f {
    public static final int globalvault_bottomsheet = R.id.globalvault_bottomsheet;
}
