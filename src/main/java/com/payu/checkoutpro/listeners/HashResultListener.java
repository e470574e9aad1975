package com.payu.checkoutpro.listeners;

import java.util.HashMap;

/** Waits for the hash of one request. */
public interface HashResultListener {
    void onHashGenerated(HashMap<String, String> hashMap);
}
