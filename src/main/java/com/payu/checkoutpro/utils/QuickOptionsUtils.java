package com.payu.checkoutpro.utils;

import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentType;
import com.payu.base.models.SodexoCardOption;
import com.payu.india.Model.BalanceResponse;

import java.util.ArrayList;

/** The quick options shown to the app, and the closed-loop wallet's or Sodexo card's option in them. */
public final class QuickOptionsUtils {
    public static ArrayList<PaymentMode> quickOptionsList;
    public static SodexoCardOption sodexoCardOption = new SodexoCardOption();

    private QuickOptionsUtils() {
    }

    /** The Sodexo entry for a fetched balance: fetched (1) with the balance, or not fetched (0) without one. */
    public static PaymentMode toSodexoPaymentMode(BalanceResponse response) {
        SodexoCardOption option = new SodexoCardOption();
        option.setPaymentType(PaymentType.SODEXO);
        String balance = response == null || response.balanceInfo == null ? null : response.balanceInfo.balance;
        option.setBalance(balance);
        option.setFetchedStatus(balance == null ? 0 : 1);
        PaymentMode mode = new PaymentMode();
        mode.setType(PaymentType.SODEXO);
        ArrayList<PaymentOption> details = new ArrayList<>();
        details.add(option);
        mode.setOptionDetail(details);
        return mode;
    }
}
