package com.payu.base.models;

/** The kinds of payment that the checkout lists. */
public enum PaymentType {
    NB, UPI, UPI_INTENT, EMI, SI, WALLET, OLW, BNPL, CLOSED_LOOP_WALLET, CARD, CREDIT_DEBIT, PAYLATER, SAVED_CARD,
    SODEXO, SODEXO_WALLET, BNPL_NEW
}
