package com.payu.ui;

/** The app's shared service holder, made once on first use; told when the secure storage is ready. */
public class k {
    public boolean ready;

    private static k instance;

    public static synchronized k s() {
        if (instance == null) {
            instance = new k();
        }
        return instance;
    }

    public void onSuccess(Object result) {
        ready = true;
    }
}
