package com.payu.checkoutpro.utils;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentType;
import com.payu.base.models.SodexoCardOption;
import com.payu.india.Model.S;

import java.util.ArrayList;

/**
 * The checkout's shared state: the fetched payment-related details f, the API layer q, whether
 * the closed-loop options are turned off (g_2) and the saved closed-loop card's source id (k_2).
 */
public final class m {
    public static S f;
    public static BaseApiLayer q;
    public static boolean g_2;
    public static String k_2;

    /**
     * The mode of the saved closed-loop card: one option on the first closed-loop card bank of the
     * details.
     */
    public static PaymentMode o(S info) {
        SodexoCardOption option = new SodexoCardOption();
        option.setPaymentType(PaymentType.CLOSED_LOOP_WALLET);
        option.setBankCode(info.p.get(0).e);
        ArrayList<PaymentOption> options = new ArrayList<>();
        options.add(option);
        PaymentMode mode = new PaymentMode();
        mode.setType(PaymentType.CLOSED_LOOP_WALLET);
        mode.setName("Sodexo");
        mode.setOptionDetail(options);
        return mode;
    }
}
