package com.payu.ui.model.adapters;

/** Builds an analytics event name: the screen's log tag followed by what happened. */
public final class AdapterLogTagBuilder {
    private AdapterLogTagBuilder() {
    }

    public static String build(StringBuilder builder, String logTag, String label) {
        return builder.append(logTag).append(label).toString();
    }
}
