package com.payu.checkoutpro.models;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.CardOption;
import com.payu.base.models.PayUPaymentParams;
import com.payu.base.models.PayUSIParams;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentType;
import com.payu.base.models.SodexoCardOption;
import com.payu.checkoutpro.utils.i;
import com.payu.paymentparamhelper.PaymentRequestParams;
import com.payu.paymentparamhelper.siparams.SiParams;
import com.payu.paymentparamhelper.siparams.enums.SiType;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * Builds the payment request for the chosen option k of type f: the option's params go into the
 * config a_2, which is then written as the form that is posted to the payment server.
 */
public class D {
    public final PaymentRequestParams a_2 = new PaymentRequestParams();
    public final BaseApiLayer c;
    public final String e = "PaymentRequestBuilder";
    public final PaymentType f;
    public final PaymentOption k;

    public D(BaseApiLayer c, PaymentType f, PaymentOption k) {
        this.c = c;
        this.f = f;
        this.k = k;
        // A saved Sodexo card is paid by its source id.
        if (k instanceof SodexoCardOption) {
            a_2.sodexoSourceId = ((SodexoCardOption) k).getSodexoSourceId();
        }
    }

    /** The name of the payment's hash in the map of hashes. */
    public String u() {
        return "payment_hash";
    }

    /** An option paid by its bank code; a card goes on with its card details. */
    public String s(PaymentOption option, String hash) {
        Object bankCode = i.n("bankCode", option.getOtherParams() instanceof HashMap ? (HashMap<?, ?>) option.getOtherParams() : null);
        a_2.bankCode = bankCode instanceof String ? (String) bankCode : option.getBankCode();
        a_2.hash = hash;
        return option instanceof CardOption ? q((CardOption) option, hash) : r(option);
    }

    /** A card: its number, expiry, CVV and name, its bin (the number's first six digits) and its category as pg. */
    public String q(CardOption option, String hash) {
        a_2.pg = option.getCardBinInfo() == null ? null : option.getCardBinInfo().getCardCategory();
        a_2.cardNumber = option.getCardNumber();
        a_2.expiryMonth = option.getExpiryMonth();
        a_2.expiryYear = option.getExpiryYear();
        a_2.cvv = option.getCvv();
        a_2.cardName = option.getNameOnCard();
        String number = option.getCardNumber();
        a_2.cardBin = number != null && number.length() >= 6 ? number.substring(0, 6) : null;
        a_2.hash = hash;
        return r(option);
    }

    /**
     * The request: the merchant key, the transaction id and the amount of the payment, the pg set in
     * the config, else the option's own (its "pg" param), else the payment type's, and every other
     * param set in the config.
     */
    public String r(PaymentOption option) {
        Object pg = a_2.pg != null ? a_2.pg : i.n("pg", option.getOtherParams() instanceof HashMap ? (HashMap<?, ?>) option.getOtherParams() : null);
        StringBuilder form = new StringBuilder("pg=").append(pg instanceof String ? pg : f == null ? "" : f.name());
        PayUPaymentParams params = c.getPayUPaymentParams();
        String[][] payment = {{"key", params.getKey()}, {"txnid", params.getTransactionId()}, {"amount", params.getAmount()}};
        for (String[] param : payment) {
            if (param[1] != null) {
                form.append('&').append(param[0]).append('=').append(URLEncoder.encode(param[1], StandardCharsets.UTF_8));
            }
        }
        try {
            for (Field field : PaymentRequestParams.class.getFields()) {
                Object value = field.get(a_2);
                if (value instanceof SiParams) {
                    SiParams si = (SiParams) value;
                    value = si.siType + "|" + si.getE() + "|" + si.getF();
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
    public static SiParams t(PayUSIParams params) {
        SiParams si = new SiParams();
        si.siType = params.isPreAuthTxn() ? SiType.ONE_TIME : SiType.RECURRING;
        si.siDescription = params.getPaymentStartDate() + " to " + params.getPaymentEndDate();
        return si;
    }
}
