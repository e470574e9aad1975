package com.payu.checkoutpro.utils;

/** An analytics event severity. */
public enum EventSeverity {
    High, Low
}
