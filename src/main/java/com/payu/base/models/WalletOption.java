package com.payu.base.models;

/** A wallet option, paid through the wallet's app of the given version. */
public class WalletOption extends PaymentOption {
    private String pgAppVersion;

    public String getPgAppVersion() { return pgAppVersion; }
    public void setPgAppVersion(String pgAppVersion) { this.pgAppVersion = pgAppVersion; }
}
