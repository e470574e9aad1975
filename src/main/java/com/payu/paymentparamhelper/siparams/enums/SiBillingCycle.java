package com.payu.paymentparamhelper.siparams.enums;

/** How often a standing instruction bills; parcelled by name. */
public enum SiBillingCycle {
    DAILY, WEEKLY, MONTHLY, YEARLY, ADHOC
}
