/*
 * Holds seven on/off switches and turns them into a JSON object of request flags: each switch that
 * is true adds its own key with the value true, and a switch left false adds nothing.
 * getTaxSpecification is added on every call, whatever the switches say. A copy constructor
 * duplicates one set of switches field by field.
 */
package com.payu.india.Model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model class for the Payment Details Flags
 */
public final class PaymentDetailFlags {

    public boolean additionalCharges;
    public boolean downStatusCheck;
    public boolean extendedPaymentDetails;
    public boolean customerEligibility;
    public boolean merchantDetails;
    public boolean paymentDetailsWithExtraFields;
    public boolean sdkDetails;

    /**
     * Default constructor for the PaymentDetailFlags class
     */
    public PaymentDetailFlags() {
    }

    /**
     * Method to create a copy of the Payment DetailFlags
     *
     * @param paymentDetailFlags payment detail flags to copy
     */
    public PaymentDetailFlags(PaymentDetailFlags paymentDetailFlags) {
        // Copies all seven booleans one by one, and passing null throws NullPointerException at
        // this first read.
        additionalCharges = paymentDetailFlags.additionalCharges;
        downStatusCheck = paymentDetailFlags.downStatusCheck;
        extendedPaymentDetails = paymentDetailFlags.extendedPaymentDetails;
        customerEligibility = paymentDetailFlags.customerEligibility;
        merchantDetails = paymentDetailFlags.merchantDetails;
        paymentDetailsWithExtraFields = paymentDetailFlags.paymentDetailsWithExtraFields;
        sdkDetails = paymentDetailFlags.sdkDetails;
    }

    /**
     * Method to convert PaymentDetailFlags to JSONObject
     *
     * @return converted JSONObject
     */
    public JSONObject toJson() {

        JSONObject paymentDetailsFlags = new JSONObject();

        // If a put throws JSONException, the keys added before it stay and the partial object is
        // still returned, never null.
        try {
            //Create Json with the additional flags
            if (additionalCharges)
                paymentDetailsFlags.put("getAdditionalCharges", additionalCharges);

            // With only additionalCharges and sdkDetails set, the result holds
            // getAdditionalCharges, getTaxSpecification and getSdkDetails, all true; with every
            // switch false it holds just getTaxSpecification set to true.
            paymentDetailsFlags.put("getTaxSpecification", true);

            if (downStatusCheck)
                paymentDetailsFlags.put("checkDownStatus", downStatusCheck);

            if (extendedPaymentDetails)
                paymentDetailsFlags.put("getExtendedPaymentDetails", extendedPaymentDetails);

            if (customerEligibility)
                paymentDetailsFlags.put("checkCustomerEligibility", customerEligibility);

            if (merchantDetails)
                paymentDetailsFlags.put("getMerchantDetails", merchantDetails);

            if (paymentDetailsWithExtraFields)
                paymentDetailsFlags.put("getPaymentDetailsWithExtraFields", paymentDetailsWithExtraFields);

            if (sdkDetails)
                paymentDetailsFlags.put("getSdkDetails", true);

        } catch (JSONException e) {
            com.google.android.gms.ads.internal.util.K.v(e, new StringBuilder("JSONException "), PaymentDetailFlags.class.getSimpleName());
        }

        return paymentDetailsFlags;
    }
}
