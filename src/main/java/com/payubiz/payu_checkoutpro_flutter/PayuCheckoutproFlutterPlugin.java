package com.payubiz.payu_checkoutpro_flutter;

import android.app.Activity;

import com.google.firebase.heartbeatinfo.i;
import com.google.firebase.platforminfo.DelegatingCallback;
import com.navrimilenavryala.member.CheckoutApiLayer;
import com.payu.base.models.ErrorResponse;
import com.payu.base.models.InternalConfig;
import com.payu.base.models.PayUPaymentParams;
import com.payu.base.models.PayUSIParams;
import com.payu.base.models.PaymentType;
import com.payu.base.models.UserAccountInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.m;
import io.flutter.plugin.common.n;
import io.flutter.plugin.common.o;
import io.flutter.plugin.common.p;
import io.flutter.plugin.common.w;

/**
 * The app's Flutter plugin for the checkout: opens the checkout for Dart's call on its channel, and
 * sends the checkout's callbacks to Dart over it.
 */
public class PayuCheckoutproFlutterPlugin implements n {
    /** The kind of DelegatingCallback that is the checkout listener (and the hash request's). */
    public static final int LISTENER_KIND = 0;

    /** Makes the arguments of each call to Dart from the checkout's callback. */
    public CheckoutArguments checkoutArguments = new CheckoutArguments();

    private final p channel;

    private final Activity activity;

    public PayuCheckoutproFlutterPlugin(androidx.appcompat.view.k messenger, Activity activity) {
        this.activity = activity;
        channel = new p(messenger, "payu_checkoutpro_flutter", w.b, null);
        channel.b(this);
    }

    /** Sends the checkout's error to Dart as "onError" with its message. */
    public void sendError(ErrorResponse response) {
        invokeDart(response == null ? null : response.getErrorMessage(), "onError");
    }

    /** Calls the Dart method of that name with the arguments. */
    public void invokeDart(Object arguments, String method) {
        channel.invokeMethod(method, arguments);
    }

    /**
     * "openCheckout" opens the checkout for the payment params in its arguments; "hashGenerated"
     * hands Dart's hashes (by hash name) to the listener waiting for them.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onMethodCall(m call, o result) {
        if ("openCheckout".equals(call.a)) {
            open((Map<String, Object>) call.b);
            result.a(null);
        } else if ("hashGenerated".equals(call.a) && checkoutArguments.hashListener != null) {
            checkoutArguments.hashListener.onHashGenerated(new HashMap<>((Map<String, String>) call.b));
            result.a(null);
        } else {
            ((io.flutter.embedding.engine.systemchannels.p) result).b();
        }
    }

    /**
     * The payment's params come from the arguments, with a mandate's "payUSIParams" and the user's
     * TPV bank account ("userAccountInfo"), which the checkout lists as the user's account.
     * The checkout listener, kept in the checkout's state, goes to the api layer, which fetches the
     * payment details and opens the checkout on the list of "paymentType" (net banking by default).
     * A payment with no amount or of a type that the checkout does not know is not opened: its error goes to Dart.
     */
    private void open(Map<String, Object> arguments) {
        PayUPaymentParams params = new PayUPaymentParams();
        params.setKey((String) arguments.get("key"));
        params.setAmount((String) arguments.get("amount"));
        params.setTransactionId((String) arguments.get("txnid"));
        params.setUserCredential((String) arguments.get("userCredential"));
        Object additional = arguments.get("additionalParam");
        params.setAdditionalParams(additional == null ? new HashMap<>() : new HashMap<>((Map<String, Object>) additional));
        Map<String, Object> si = (Map<String, Object>) arguments.get("payUSIParams");
        if (si != null) {
            PayUSIParams siParams = new PayUSIParams();
            siParams.setPreAuthTxn(Boolean.TRUE.equals(si.get("isPreAuthTxn")));
            siParams.setPaymentStartDate((String) si.get("paymentStartDate"));
            siParams.setPaymentEndDate((String) si.get("paymentEndDate"));
            params.setPayUSIParams(siParams);
        }
        Map<String, Object> account = (Map<String, Object>) arguments.get("userAccountInfo");
        InternalConfig.userAccountInfoList = null;
        if (account != null) {
            UserAccountInfo.AccountDetails details = new UserAccountInfo.AccountDetails();
            details.setBeneficiaryAccountNumber((String) account.get("beneficiaryAccountNumber"));
            details.setBeneficiaryIfsc((String) account.get("beneficiaryIfsc"));
            UserAccountInfo info = new UserAccountInfo();
            info.setAccountDetails(details);
            InternalConfig.userAccountInfoList = new ArrayList<>(List.of(info));
        }
        if (params.getAmount() == null || params.getAmount().isEmpty()) {
            ErrorResponse error = new ErrorResponse();
            error.setErrorMessage("Mandatory param amount is missing");
            new i(this, 2).invoke(error);
            return;
        }
        Object type = arguments.get("paymentType");
        PaymentType paymentType;
        try {
            paymentType = type == null ? PaymentType.NB : PaymentType.valueOf((String) type);
        } catch (IllegalArgumentException e) {
            ErrorResponse error = new ErrorResponse();
            error.setErrorMessage("Invalid paymentType " + type);
            new i(this, 2).invoke(error);
            return;
        }
        DelegatingCallback listener = new DelegatingCallback(this, LISTENER_KIND);
        com.payu.checkoutpro.utils.CheckoutProUtils.checkoutListener = listener;
        new CheckoutApiLayer(params, listener).open(activity, paymentType, Boolean.TRUE.equals(arguments.get("showLoginView")));
    }
}
