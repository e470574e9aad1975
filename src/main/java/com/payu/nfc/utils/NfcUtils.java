package com.payu.nfc.utils;

/**
 * The NFC helpers; their logger is named after this class.
 */
public final class NfcUtils {
}
