package com.payu.paymentparamhelper.siparams.enums;

/** The kind of standing instruction; parcelled by name. */
public enum SiType {
    RECURRING, ONE_TIME
}
