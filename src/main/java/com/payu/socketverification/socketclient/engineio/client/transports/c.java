package com.payu.socketverification.socketclient.engineio.client.transports;

import com.payu.socketverification.socketclient.engineio.client.n;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

/** An engine.io transport: its state k, whether it is writable (b_2), and its events to listeners. */
public class c {
    public n k;
    public boolean b_2;
    private final HashMap<String, List<Consumer<Object[]>>> listeners = new HashMap<>();

    public void on(String event, Consumer<Object[]> listener) {
        listeners.computeIfAbsent(event, key -> new ArrayList<>()).add(listener);
    }

    public void d(String event, Object... args) {
        for (Consumer<Object[]> listener : listeners.getOrDefault(event, new ArrayList<>())) {
            listener.accept(args);
        }
    }
}
