package com.payu.base.models;

/** What the user does with the wallet's MPIN. */
public enum MPinAction {
    SETMPIN
}
