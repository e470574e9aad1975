package com.payu.checkoutpro.models;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.CardOption;
import com.payu.base.models.PayUPaymentParams;
import com.payu.base.models.PayUSIParams;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentType;
import com.payu.base.models.SodexoCardOption;
import com.payu.checkoutpro.utils.CheckoutProUtils;
import com.payu.paymentparamhelper.PaymentRequestParams;
import com.payu.paymentparamhelper.siparams.SiParams;
import com.payu.paymentparamhelper.siparams.enums.SiType;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * Builds the payment request for the chosen paymentOption of paymentType: the option's params go into
 * requestParams, which are then written as the form that is posted to the payment server.
 */
public class PaymentRequestBuilder {
    public final PaymentRequestParams requestParams = new PaymentRequestParams();
    public final BaseApiLayer apiLayer;
    public final String tag = "PaymentRequestBuilder";
    public final PaymentType paymentType;
    public final PaymentOption paymentOption;

    public PaymentRequestBuilder(BaseApiLayer apiLayer, PaymentType paymentType, PaymentOption paymentOption) {
        this.apiLayer = apiLayer;
        this.paymentType = paymentType;
        this.paymentOption = paymentOption;
        // A saved Sodexo card is paid by its source id.
        if (paymentOption instanceof SodexoCardOption) {
            requestParams.sodexoSourceId = ((SodexoCardOption) paymentOption).getSodexoSourceId();
        }
    }

    /** The name of the payment's hash in the map of hashes. */
    public String getHashName() {
        return "payment_hash";
    }

    /** An option paid by its bank code; a card goes on with its card details. */
    public String buildOptionRequest(PaymentOption option, String hash) {
        Object bankCode = CheckoutProUtils.getParam("bankCode", option.getOtherParams() instanceof HashMap ? (HashMap<?, ?>) option.getOtherParams() : null);
        requestParams.bankCode = bankCode instanceof String ? (String) bankCode : option.getBankCode();
        requestParams.hash = hash;
        return option instanceof CardOption ? buildCardRequest((CardOption) option, hash) : buildRequest(option);
    }

    /** A card: its number, expiry, CVV and name, its bin (the number's first six digits) and its category as pg. */
    public String buildCardRequest(CardOption option, String hash) {
        requestParams.pg = option.getCardBinInfo() == null ? null : option.getCardBinInfo().getCardCategory();
        requestParams.cardNumber = option.getCardNumber();
        requestParams.expiryMonth = option.getExpiryMonth();
        requestParams.expiryYear = option.getExpiryYear();
        requestParams.cvv = option.getCvv();
        requestParams.cardName = option.getNameOnCard();
        String number = option.getCardNumber();
        requestParams.cardBin = number != null && number.length() >= 6 ? number.substring(0, 6) : null;
        requestParams.hash = hash;
        return buildRequest(option);
    }

    /**
     * The request: the merchant key, the transaction id and the amount of the payment, the pg set in
     * requestParams, else the option's own (its "pg" param), else the payment type's, and every other
     * param set in requestParams.
     */
    public String buildRequest(PaymentOption option) {
        Object pg = requestParams.pg != null ? requestParams.pg : CheckoutProUtils.getParam("pg", option.getOtherParams() instanceof HashMap ? (HashMap<?, ?>) option.getOtherParams() : null);
        StringBuilder form = new StringBuilder("pg=").append(pg instanceof String ? pg : paymentType == null ? "" : paymentType.name());
        PayUPaymentParams params = apiLayer.getPayUPaymentParams();
        String[][] payment = {{"key", params.getKey()}, {"txnid", params.getTransactionId()}, {"amount", params.getAmount()}};
        for (String[] param : payment) {
            if (param[1] != null) {
                form.append('&').append(param[0]).append('=').append(URLEncoder.encode(param[1], StandardCharsets.UTF_8));
            }
        }
        try {
            for (Field field : PaymentRequestParams.class.getFields()) {
                Object value = field.get(requestParams);
                if (value instanceof SiParams) {
                    SiParams si = (SiParams) value;
                    value = si.siType + "|" + si.getCardCategory() + "|" + si.getCardType();
                }
                if (value != null && !field.getName().equals("pg")) {
                    form.append('&').append(field.getName()).append('=')
                            .append(URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return form.toString();
    }

    /** The mandate's SI params: a pre-auth payment is a one-time mandate, any other a recurring one. */
    public static SiParams siParamsOf(PayUSIParams params) {
        SiParams si = new SiParams();
        si.siType = params.isPreAuthTxn() ? SiType.ONE_TIME : SiType.RECURRING;
        si.siDescription = params.getPaymentStartDate() + " to " + params.getPaymentEndDate();
        return si;
    }
}
