package com.payu.checkoutpro.utils;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentType;
import com.payu.base.models.SodexoCardOption;
import com.payu.india.Model.PaymentModeOption;
import com.payu.india.Model.PaymentRelatedDetails;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The checkout's shared state: the fetched payment-related details, the API layer, whether the
 * closed-loop options are turned off and the saved closed-loop card's source id.
 */
public final class CheckoutProState {
    public static PaymentRelatedDetails paymentDetails;
    public static BaseApiLayer apiLayer;
    public static boolean closedLoopDisabled;
    public static String sodexoSourceId;

    /**
     * The Sodexo mode: one option on the first closed-loop card bank of the details, with its charge;
     * the user's saved card (by its source id), or without one a new card to type.
     */
    public static PaymentMode sodexoMode(PaymentRelatedDetails info) {
        PaymentModeOption bank = info.closedLoopCards.get(0);
        SodexoCardOption option = new SodexoCardOption();
        option.setPaymentType(PaymentType.SODEXO);
        option.setBankName(bank.title);
        option.setBankCode(bank.bankCode);
        HashMap<String, Object> otherParams = new HashMap<>();
        otherParams.put("bankCode", bank.bankCode);
        option.setOtherParams(otherParams);
        option.setAdditionalCharge(CheckoutProUtils.additionalCharge(bank.bankCode, info.closedLoopCards));
        option.setSodexoSourceId(sodexoSourceId);
        option.setNewCard(sodexoSourceId == null || sodexoSourceId.isEmpty());
        ArrayList<PaymentOption> options = new ArrayList<>();
        options.add(option);
        PaymentMode mode = new PaymentMode();
        mode.setType(PaymentType.SODEXO);
        mode.setName("Sodexo");
        mode.setOptionDetail(options);
        return mode;
    }
}
