package com.payu.checkoutpro.models;

/** The parameters the checkout APIs send along: the payment and the device. */
public class PaymentParams {
    private String deviceDetails;

    public String getDeviceDetails() {
        return deviceDetails;
    }

    public void setDeviceDetails(String deviceDetails) {
        this.deviceDetails = deviceDetails;
    }
}
