package com.payu.base.models;

/** The card networks that the checkout knows. */
public enum CardScheme {
    MAST, MAES, SMAE, VISA, AMEX, JCB, RUPAY, RUPAYCC, DINR, DISCOVER
}
