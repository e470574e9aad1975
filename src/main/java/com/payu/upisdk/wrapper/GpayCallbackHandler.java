/*
 * Handles callbacks that arrive through InvocationHandler.invoke by matching the method name
 * case-insensitively. Each recognised name first logs a status through
 * GpayWrapperBridge.logTransactionStatus. It then forwards the call to the bridge's a_2 field,
 * cast to PayUUPICallback, when that field is set. Initialisation success and failure also add or
 * remove TEZ's name in the shared SDK.SINGLETON.checkedAppList. Unmatched names do nothing, and
 * every call returns null.
 */
package com.payu.upisdk.wrapper;

import com.payu.upisdk.PaymentOption;
import com.payu.upisdk.SDK;
import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.util.UpiLogger;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class GpayCallbackHandler implements InvocationHandler {
    /**
     * Supplies a_2 and the logging state; they are read on each call, so an a_2 set after
     * construction is still seen.
     */
    public final GpayWrapperBridge gpayWrapper;

    public GpayCallbackHandler(GpayWrapperBridge gpayWrapperBridge) {
        this.gpayWrapper = gpayWrapperBridge;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        // Example: onPaymentSuccess with args ("a", "b") forwards onPaymentSuccess("a", "b"); the
        // "" + concatenation turns a null argument into the text "null" instead of failing.
        if (method.getName().equalsIgnoreCase("onPaymentSuccess")) {
            GpayWrapperBridge.logTransactionStatus(gpayWrapper, "success_transaction_upi_sdk_gpay");
            if (gpayWrapper.a_2 != null) {
                ((PayUUPICallback) gpayWrapper.a_2).onPaymentSuccess("" + args[0], "" + args[1]);
            }
        } else if (method.getName().equalsIgnoreCase("onPaymentFailure")) {
            GpayWrapperBridge.logTransactionStatus(gpayWrapper, "failure_transaction_upi_sdk_gpay");
            UpiLogger.log("Classname :" + GpayCallbackHandler.class.getCanonicalName() + " PAYMENT_OPTION_FAILURE");
            if (gpayWrapper.a_2 != null) {
                ((PayUUPICallback) gpayWrapper.a_2).onPaymentFailure("" + args[0], "" + args[1]);
            }
        } else if (method.getName().equalsIgnoreCase("onPaymentInitialisationSuccess")) {
            UpiLogger.log("Class Name: " + GpayCallbackHandler.class.getCanonicalName() + "" + "ispaymentoption available init sucess upidk GpayWrapper");
            GpayWrapperBridge.logTransactionStatus(gpayWrapper, "onPaymentInitialisationSuccess");
            if (gpayWrapper.a_2 != null) {
                ((PayUUPICallback) gpayWrapper.a_2).isPaymentOptionAvailable(true, PaymentOption.TEZ);
            }
            // Records TEZ in the SDK-wide checkedAppList; the initialisation-failure branch
            // removes the same name.
            SDK.SINGLETON.checkedAppList.add(PaymentOption.TEZ.getPaymentName());
        } else if (method.getName().equalsIgnoreCase("onPaymentInitialisationFailure")) {
            GpayWrapperBridge.logTransactionStatus(gpayWrapper, "onPaymentInitialisationFailure");
            UpiLogger.log("Class Name: " + GpayCallbackHandler.class.getCanonicalName() + "" + "PAYMENT_OPTION_INIT_FAILURE upidk GpayWrapper cbListerenr " + (PayUUPICallback) gpayWrapper.a_2);
            UpiLogger.log("Class Name: " + GpayCallbackHandler.class.getCanonicalName() + "" + "Value " + args[0]);
            if (gpayWrapper.a_2 != null) {
                ((PayUUPICallback) gpayWrapper.a_2).isPaymentOptionAvailable(false, PaymentOption.TEZ);
            }
            SDK.SINGLETON.checkedAppList.remove(PaymentOption.TEZ.getPaymentName());
        } else if (method.getName().equalsIgnoreCase("onGpayErrorReceived")) {
            GpayWrapperBridge.logTransactionStatus(gpayWrapper, "onGpayErrorReceived");
            UpiLogger.log("Class Name: " + GpayCallbackHandler.class.getCanonicalName() + "" + "PAYMENT_OPTION_INIT_FAILURE upidk GpayWrapper cbListerenr " + (PayUUPICallback) gpayWrapper.a_2);
            UpiLogger.log("Class Name: " + GpayCallbackHandler.class.getCanonicalName() + "" + "Value " + args[0]);
            // The first argument must be an Integer, since it is cast to one for
            // onUpiErrorReceived; the second is turned into a string.
            if (gpayWrapper.a_2 != null) {
                ((PayUUPICallback) gpayWrapper.a_2).onUpiErrorReceived((Integer) args[0], "" + args[1]);
            }
        } else if (method.getName().equalsIgnoreCase("onBackApprove")) {
            // The back-approve, back-dismiss and terminate branches forward with no arguments.
            GpayWrapperBridge.logTransactionStatus(gpayWrapper, "onBackApprove");
            if (gpayWrapper.a_2 != null) {
                ((PayUUPICallback) gpayWrapper.a_2).onBackApprove();
            }
        } else if (method.getName().equalsIgnoreCase("onBackDismiss")) {
            GpayWrapperBridge.logTransactionStatus(gpayWrapper, "onBackDismiss");
            if (gpayWrapper.a_2 != null) {
                ((PayUUPICallback) gpayWrapper.a_2).onBackDismiss();
            }
        } else if (method.getName().equalsIgnoreCase("onPaymentTerminate")) {
            GpayWrapperBridge.logTransactionStatus(gpayWrapper, "onPaymentTerminate");
            if (gpayWrapper.a_2 != null) {
                ((PayUUPICallback) gpayWrapper.a_2).onPaymentTerminate();
            }
        }
        return null;
    }
}
