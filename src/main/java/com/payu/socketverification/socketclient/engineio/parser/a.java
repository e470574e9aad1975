package com.payu.socketverification.socketclient.engineio.parser;

/** An engine.io packet: its type and data. */
public class a {
    public final String a;
    public final Object b;

    public a(String type, Object data) {
        this.a = type;
        this.b = data;
    }
}
