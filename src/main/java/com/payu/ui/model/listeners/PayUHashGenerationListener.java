package com.payu.ui.model.listeners;

import java.util.HashMap;

/** Takes the hashes that the app made, by hash name. */
public interface PayUHashGenerationListener {
    void onHashGenerated(HashMap<String, String> hashMap);
}
