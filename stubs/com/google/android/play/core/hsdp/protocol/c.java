// Stand-in for Play Core's service protocol holder (a bound Play service, not rebuilt).
package com.google.android.play.core.hsdp.protocol;

public final class c {
    public static final Object b = new Object();
}
