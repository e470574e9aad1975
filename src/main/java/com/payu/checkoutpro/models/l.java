package com.payu.checkoutpro.models;

/** A hash request: the name of the hash that the checkout asks the app for. */
public class l {
    private final String hashName;

    public l(String hashName) {
        this.hashName = hashName;
    }

    public String r() {
        return hashName;
    }
}
