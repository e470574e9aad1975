package com.payu.checkoutpro.utils;

/** An analytics event type. */
public enum g {
    Info, Error
}
