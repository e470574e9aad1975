package com.payu.ui;

/** The app's shared service holder, made once on first use. */
public final class k {
    private static k instance;

    public static synchronized k s() {
        if (instance == null) {
            instance = new k();
        }
        return instance;
    }
}
