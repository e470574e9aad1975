package com.payu.base.models;

/** A wallet of the checkout's own (OLW) whose balance is fetched for the logged-in user. */
public class OlwPaymentOption extends PaymentOption {
}
