package com.payu.base.models;

/** Which details a payment asks for next: a VPA, a mobile number, or either. */
public enum PaymentState {
    VpaAndMobileEligibility, VPAEligibility, MobileEligibility
}
