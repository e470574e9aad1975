package com.payu.paymentparamhelper.siparams.enums;

/** The state of a standing-instruction plan; parcelled by name. */
public enum SiStatus {
    ACTIVE, INACTIVE
}
