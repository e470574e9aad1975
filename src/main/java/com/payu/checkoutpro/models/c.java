package com.payu.checkoutpro.models;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The quick-options api call: i is the listener that gets its answer. */
public class c {
    public final Function1<Object, Unit> i;

    public c(Function1<Object, Unit> i) {
        this.i = i;
    }
}
