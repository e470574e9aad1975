package com.payu.checkoutpro.utils;

/** An analytics event status. */
public enum f {
    Success, Failure
}
