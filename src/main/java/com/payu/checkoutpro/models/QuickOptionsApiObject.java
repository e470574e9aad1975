package com.payu.checkoutpro.models;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The quick-options api call: its listener gets the answer. */
public class QuickOptionsApiObject {
    public final Function1<Object, Unit> listener;

    public QuickOptionsApiObject(Function1<Object, Unit> listener) {
        this.listener = listener;
    }
}
