package com.payu.base.models;

/** A UPI option: collect by VPA or phone number, or a UPI app. */
public class UPIOption extends PaymentOption {
}
