package com.payu.base.models;

/** The network of a card, known from its BIN. */
public enum CardType {
    VISA, MASTERCARD, RUPAY, AMEX
}
