package com.payu.india.Payu;

import io.flutter.plugin.common.m;
import io.flutter.plugin.common.n;
import io.flutter.plugin.common.o;

/**
 * Method-call handler of a Flutter system channel, chosen by kind; target is the channel's holder.
 */
public final class MethodCallDispatcher implements n {
    public final Object target;
    public final int kind;

    public MethodCallDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Kind 19, the spellcheck channel: its holder keeps no spell checker, so calls go unanswered. */
    @Override
    public void onMethodCall(m call, o result) {
    }
}
