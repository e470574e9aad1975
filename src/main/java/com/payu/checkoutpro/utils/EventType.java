package com.payu.checkoutpro.utils;

/** An analytics event type. */
public enum EventType {
    Info, Error
}
