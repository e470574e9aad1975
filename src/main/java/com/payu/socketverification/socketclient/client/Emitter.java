/*
 * Keeps listeners per event name; emit calls each of an event's listeners in the order they were
 * registered, with the given arguments, and does nothing for an event that has none.
 */
package com.payu.socketverification.socketclient.client;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Named events and their listeners. */
public class Emitter {
    public interface Listener {
        void call(Object... args);
    }

    private final Map<String, List<Listener>> listeners = new ConcurrentHashMap<>();

    public Emitter on(String event, Listener listener) {
        // computeIfAbsent creates each event's list atomically, and adding the same listener twice
        // makes emit call it twice.
        listeners.computeIfAbsent(event, name -> new CopyOnWriteArrayList<>()).add(listener);
        return this;
    }

    public Emitter off(String event, Listener listener) {
        List<Listener> list = listeners.get(event);
        if (list != null) {
            // Removes only the first matching entry of that listener.
            list.remove(listener);
        }
        return this;
    }

    public Emitter emit(String event, Object... args) {
        List<Listener> list = listeners.get(event);
        if (list != null) {
            // Copy-on-write iteration walks a snapshot, so a listener may call on or off during
            // emit without breaking the loop; such changes apply from the next emit.
            for (Listener listener : list) {
                listener.call(args);
            }
        }
        return this;
    }
}
