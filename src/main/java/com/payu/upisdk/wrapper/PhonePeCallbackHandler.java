/*
 * Handles PhonePeWrapperBridge callbacks the same way GpayCallbackHandler handles GPay ones. The
 * name of the called method is matched case-insensitively, a status is logged through
 * PhonePeWrapperBridge.logTransactionStatus, and the call is forwarded to the bridge's a_2, cast
 * to PayUUPICallback, when it is set. Initialisation success adds PHONEPE's name to
 * SDK.SINGLETON.checkedAppList and failure removes it. No branch handles an error-received name;
 * unmatched names do nothing, and every call returns null.
 */
package com.payu.upisdk.wrapper;

import com.payu.upisdk.PaymentOption;
import com.payu.upisdk.SDK;
import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.util.UpiLogger;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class PhonePeCallbackHandler implements InvocationHandler {

    /**
     * Source of a_2 and of the logging state, read again on every call.
     */
    public final PhonePeWrapperBridge phonePeWrapper;

    public PhonePeCallbackHandler(PhonePeWrapperBridge phonePeWrapper) {
        this.phonePeWrapper = phonePeWrapper;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        // The names differ from the GPay handler: success and failure arrive as
        // onPaymentOptionSuccess and onPaymentOptionFailure, each with two arguments turned into
        // strings.
        if (method.getName().equalsIgnoreCase("onPaymentOptionSuccess")) {
            PhonePeWrapperBridge.logTransactionStatus(phonePeWrapper, "success_transaction_upi_sdk_phonepe");
            if (phonePeWrapper.a_2 != null) {
                ((PayUUPICallback) phonePeWrapper.a_2).onPaymentSuccess("" + args[0], "" + args[1]);
            }
        } else if (method.getName().equalsIgnoreCase("onPaymentOptionFailure")) {
            PhonePeWrapperBridge.logTransactionStatus(phonePeWrapper, "failure_transaction_upi_sdk_phonepe");
            UpiLogger.log("Classname :" + PhonePeCallbackHandler.class.getCanonicalName() + " PAYMENT_OPTION_FAILURE");
            if (phonePeWrapper.a_2 != null) {
                ((PayUUPICallback) phonePeWrapper.a_2).onPaymentFailure("" + args[0], "" + args[1]);
            }
        } else if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationSuccess")) {
            PhonePeWrapperBridge.logTransactionStatus(phonePeWrapper, "onPaymentOptionInitialisationSuccess");
            UpiLogger.log("Class Name: " + PhonePeCallbackHandler.class.getCanonicalName() + "" + "ispaymentoption available init sucess upidk phonepewrapper");
            if (phonePeWrapper.a_2 != null) {
                ((PayUUPICallback) phonePeWrapper.a_2).isPaymentOptionAvailable(true, PaymentOption.PHONEPE);
            }
            // The list is shared with GpayCallbackHandler, which adds and removes its own name in
            // it.
            SDK.SINGLETON.checkedAppList.add(PaymentOption.PHONEPE.getPaymentName());
        } else if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationFailure")) {
            PhonePeWrapperBridge.logTransactionStatus(phonePeWrapper, "onPaymentOptionInitialisationFailure");
            UpiLogger.log("Class Name: " + PhonePeCallbackHandler.class.getCanonicalName() + "" + "PAYMENT_OPTION_INIT_FAILURE upidk phonepewrapper cbListerenr " + (PayUUPICallback) phonePeWrapper.a_2);
            // args[0] is only logged here; the availability sent to the callback is false whatever
            // its value.
            UpiLogger.log("Class Name: " + PhonePeCallbackHandler.class.getCanonicalName() + "" + "Value " + args[0]);
            if (phonePeWrapper.a_2 != null) {
                ((PayUUPICallback) phonePeWrapper.a_2).isPaymentOptionAvailable(false, PaymentOption.PHONEPE);
            }
            SDK.SINGLETON.checkedAppList.remove(PaymentOption.PHONEPE.getPaymentName());
        } else if (method.getName().equalsIgnoreCase("onBackApprove")) {
            // The back-approve, back-dismiss and terminate branches forward with no arguments.
            PhonePeWrapperBridge.logTransactionStatus(phonePeWrapper, "onBackApprove");
            if (phonePeWrapper.a_2 != null) {
                ((PayUUPICallback) phonePeWrapper.a_2).onBackApprove();
            }
        } else if (method.getName().equalsIgnoreCase("onBackDismiss")) {
            PhonePeWrapperBridge.logTransactionStatus(phonePeWrapper, "onBackDismiss");
            if (phonePeWrapper.a_2 != null) {
                ((PayUUPICallback) phonePeWrapper.a_2).onBackDismiss();
            }
        } else if (method.getName().equalsIgnoreCase("onPaymentTerminate")) {
            PhonePeWrapperBridge.logTransactionStatus(phonePeWrapper, "onPaymentTerminate");
            if (phonePeWrapper.a_2 != null) {
                ((PayUUPICallback) phonePeWrapper.a_2).onPaymentTerminate();
            }
        }
        return null;
    }
}
