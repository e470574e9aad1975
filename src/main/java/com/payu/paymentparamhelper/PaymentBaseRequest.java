package com.payu.paymentparamhelper;

/** The common parent of the request bodies that are posted to the payment server. */
public class PaymentBaseRequest {
}
