package com.payu.ui.model.utils;

/** Masks a secret before it is logged. */
public final class SensitiveMasker {
    public static final SensitiveMasker INSTANCE = new SensitiveMasker();

    /** Keeps the last four characters and masks the others. */
    public static String maskSensitiveData(String data) {
        if (data == null) {
            return null;
        }
        int shown = Math.min(4, data.length());
        StringBuilder masked = new StringBuilder();
        for (int i = shown; i < data.length(); i++) {
            masked.append('*');
        }
        return masked.append(data, data.length() - shown, data.length()).toString();
    }
}
