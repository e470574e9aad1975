package com.payu.checkoutpro.models;

import com.payu.base.models.PayUPaymentParams;
import com.payu.paymentparamhelper.PaymentRequestParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A call of the wallet (OLW) api: the device id, the flow (e.g. SETMPIN), the user's mobile, OTP and
 * MPIN, the payment, and the callback that gets the answer.
 */
public class OlwApiObject {
    public final String deviceId;
    public final String flow;
    public final String mobile;
    public final String otp;
    public final String mPin;
    public final PaymentRequestParams payuBizparams;
    public final PayUPaymentParams payUPaymentParams;
    public final Function1<Object, Unit> callback;

    public OlwApiObject(String deviceId, String flow, String mobile, String otp, String mPin, PaymentRequestParams payuBizparams,
                        PayUPaymentParams payUPaymentParams, Function1<Object, Unit> callback) {
        this.deviceId = deviceId;
        this.flow = flow;
        this.mobile = mobile;
        this.otp = otp;
        this.mPin = mPin;
        this.payuBizparams = payuBizparams;
        this.payUPaymentParams = payUPaymentParams;
        this.callback = callback;
    }
}
