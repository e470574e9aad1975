/*
 * Keeps the listeners of each event name in the order on() added them; emit() calls each listener
 * of that event with the given arguments, in that order.
 */
package com.payu.socketverification.socketclient.engineio.client.transports;

import com.payu.socketverification.socketclient.engineio.client.TransportState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

/** An engine.io transport: its state, whether it is writable, and its events to listeners. */
public class Transport {
    public TransportState state;
    public boolean writable;
    private final HashMap<String, List<Consumer<Object[]>>> listeners = new HashMap<>();

    public void on(String event, Consumer<Object[]> listener) {
        // A listener added twice is called twice.
        listeners.computeIfAbsent(event, key -> new ArrayList<>()).add(listener);
    }

    public void emit(String event, Object... args) {
        // An event with no listeners does nothing.
        for (Consumer<Object[]> listener : listeners.getOrDefault(event, new ArrayList<>())) {
            listener.accept(args);
        }
    }
}
