package com.payu.checkoutpro.utils;

import com.payu.base.models.PaymentMode;
import com.payu.base.models.SodexoCardOption;
import com.payu.india.Model.BalanceResponse;

import java.util.ArrayList;

/** The quick options shown to the app, and the closed-loop wallet's or Sodexo card's option in them. */
public final class QuickOptionsUtils {
    public static ArrayList<PaymentMode> quickOptionsList;
    public static SodexoCardOption sodexoCardOption = new SodexoCardOption();

    private QuickOptionsUtils() {
    }

    /** The Sodexo entry (CheckoutProState.sodexoMode) for a fetched balance: fetched (1) with the balance, or not fetched (0) without one. */
    public static PaymentMode toSodexoPaymentMode(BalanceResponse response) {
        PaymentMode mode = CheckoutProState.sodexoMode(CheckoutProState.paymentDetails);
        SodexoCardOption option = (SodexoCardOption) mode.getOptionDetail().get(0);
        String balance = response == null || response.balanceInfo == null ? null : response.balanceInfo.balance;
        option.setBalance(balance);
        option.setFetchedStatus(balance == null || balance.isEmpty() ? 0 : 1);
        return mode;
    }
}
