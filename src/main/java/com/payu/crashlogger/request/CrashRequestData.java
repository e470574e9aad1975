/*
 * Plain holder of crash-report data with no logic. Every field is public, mutable and null until
 * some caller assigns it.
 */
package com.payu.crashlogger.request;

/**
 * To store the information of device, request and data all.
 */
public final class CrashRequestData {
    public jmjou.c network;
    public com.google.android.gms.ads.rewarded.b adReward;
    public androidx.webkit.internal.i webSettings;
    public DeviceInfo device;
    public io.flutter.embedding.engine.f flutterEngine;
    public String errorMessage;
    public String appVersion;
    public String osVersion;
    public String packageName;
    public String token;
    public CrashConfig config;
    public String sessionId;
    public String stackTrace;

}
