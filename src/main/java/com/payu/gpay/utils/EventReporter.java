package com.payu.gpay.utils;

import android.util.Pair;

import java.util.Collection;
import java.util.LinkedHashMap;

/** Event reporting: an event with its parameters, added to the reporter's events. */
public final class EventReporter {
    public static void report(Collection events, String action, Pair... params) {
        LinkedHashMap<String, String> event = new LinkedHashMap<>();
        event.put("action", action);
        for (Pair param : params) {
            event.put((String) param.first, (String) param.second);
        }
        events.add(event);
    }
}
