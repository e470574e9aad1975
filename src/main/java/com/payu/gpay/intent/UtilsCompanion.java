package com.payu.gpay.intent;

/**
 * The companion that ImageUtils.Companion holds.
 */
public final class UtilsCompanion {
}
