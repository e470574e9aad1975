package com.payu.base.models;

/** The kinds of payment that the checkout lists. */
public enum PaymentType {
    NB, UPI, EMI, SI, WALLET, OLW, CARD
}
