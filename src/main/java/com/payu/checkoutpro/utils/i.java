package com.payu.checkoutpro.utils;

import com.payu.india.Model.J;

import java.util.List;

public final class i {
    /**
     * The additional charge of the option with this bank code, 0.0 when none matches or it is no
     * number.
     */
    public static double a(String bankCode, List<?> options) {
        for (Object item : options) {
            J option = (J) item;
            if (option.e != null && option.e.equals(bankCode)) {
                try {
                    return Double.parseDouble(option.h);
                } catch (RuntimeException e) {
                    return 0.0;
                }
            }
        }
        return 0.0;
    }
}
