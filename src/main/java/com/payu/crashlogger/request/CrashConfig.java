package com.payu.crashlogger.request;

/** The settings a crash report is sent with. */
public final class CrashConfig {
}
