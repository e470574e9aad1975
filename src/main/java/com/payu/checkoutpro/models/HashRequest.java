package com.payu.checkoutpro.models;

/** A hash request: the name of the hash that the checkout asks the app for. */
public class HashRequest {
    private final String hashName;

    public HashRequest(String hashName) {
        this.hashName = hashName;
    }

    public String getHashName() {
        return hashName;
    }
}
