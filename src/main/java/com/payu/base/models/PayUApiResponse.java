package com.payu.base.models;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** An api's answer on its way to the listener that asked for it. */
public class PayUApiResponse {
    private final Function1<Object, Unit> listener;
    private final Object response;

    public PayUApiResponse(Function1<Object, Unit> listener, boolean isCached, Object response) {
        this.listener = listener;
        this.response = response;
    }

    public Function1<Object, Unit> getListener() { return listener; }
    public Object getResponse() { return response; }
}
