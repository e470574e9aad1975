package com.payu.checkoutpro.utils;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentType;
import com.payu.base.models.SodexoCardOption;
import com.payu.india.Model.J;
import com.payu.india.Model.S;

import java.util.ArrayList;
import java.util.HashMap;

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
     * The Sodexo mode: one option on the first closed-loop card bank of the details, with its charge;
     * the user's saved card (its source id k_2), or without one a new card to type.
     */
    public static PaymentMode o(S info) {
        J bank = info.p.get(0);
        SodexoCardOption option = new SodexoCardOption();
        option.setPaymentType(PaymentType.SODEXO);
        option.setBankName(bank.a);
        option.setBankCode(bank.e);
        HashMap<String, Object> otherParams = new HashMap<>();
        otherParams.put("bankCode", bank.e);
        option.setOtherParams(otherParams);
        option.setAdditionalCharge(CheckoutProUtils.additionalCharge(bank.e, info.p));
        option.setSodexoSourceId(k_2);
        option.setNewCard(k_2 == null || k_2.isEmpty());
        ArrayList<PaymentOption> options = new ArrayList<>();
        options.add(option);
        PaymentMode mode = new PaymentMode();
        mode.setType(PaymentType.SODEXO);
        mode.setName("Sodexo");
        mode.setOptionDetail(options);
        return mode;
    }
}
