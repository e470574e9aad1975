// Stand-in for Mobile Ads' signal event (an ad service, not rebuilt): success, error and a message.
package com.google.android.gms.internal.ads;

public class nv {
    public Boolean b;
    public Throwable c;
    public String d;

    public void a(boolean success) {
        this.b = success;
    }

    public void e(Throwable error) {
        this.c = error;
    }

    public void U(String message) {
        this.d = message;
    }
}
