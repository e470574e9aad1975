package com.payu.ui.model.utils;

/** The outcome that an analytics event records. */
public enum EventStatus {
    Success, Failure
}
