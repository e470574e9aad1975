package com.payu.upisdk.util;

/**
 * The UPI SDK's settings handed to its tasks.
 */
public class UpiSettings {
}
