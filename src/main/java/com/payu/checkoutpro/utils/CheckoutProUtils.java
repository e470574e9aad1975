package com.payu.checkoutpro.utils;

import com.payu.india.Model.PaymentModeOption;
import com.payu.ui.model.listeners.PayUCheckoutProListener;

import java.util.HashMap;
import java.util.List;

/**
 * The app's checkout listener, the hash requests in flight, and lookups of an option's param and of
 * a bank code's additional charge.
 */
public final class CheckoutProUtils {
    /** The app's checkout listener. */
    public static PayUCheckoutProListener checkoutListener;

    /** The listener waiting for each hash, by hash name. */
    public static final HashMap<String, Object> hashListeners = new HashMap<>();

    /** When each hash was asked for, in milliseconds, by hash name. */
    public static final HashMap<String, Long> hashRequestTimes = new HashMap<>();

    /** The value under [key] in the option's params, null without params. */
    public static Object getParam(String key, HashMap<?, ?> params) {
        return params == null ? null : params.get(key);
    }

    /**
     * The additional charge of the option with this bank code, 0.0 when none matches or it is no
     * number.
     */
    public static double additionalCharge(String bankCode, List<?> options) {
        for (Object item : options) {
            PaymentModeOption option = (PaymentModeOption) item;
            if (option.bankCode != null && option.bankCode.equals(bankCode)) {
                try {
                    return Double.parseDouble(option.additionalCharge);
                } catch (RuntimeException e) {
                    return 0.0;
                }
            }
        }
        return 0.0;
    }
}
