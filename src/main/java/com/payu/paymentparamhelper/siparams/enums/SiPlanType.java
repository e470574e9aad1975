package com.payu.paymentparamhelper.siparams.enums;

/** The kind of plan a standing instruction pays for; parcelled by name. */
public enum SiPlanType {
    FIXED, VARIABLE
}
