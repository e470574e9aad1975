package com.payu.crashlogger.request;

/** The device a crash report comes from. */
public final class DeviceInfo {
}
