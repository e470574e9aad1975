package com.payu.checkoutpro.utils;

/** An analytics event status. */
public enum EventStatus {
    Success, Failure
}
