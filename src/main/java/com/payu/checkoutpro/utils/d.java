package com.payu.checkoutpro.utils;

/** An analytics event severity. */
public enum d {
    High, Low
}
