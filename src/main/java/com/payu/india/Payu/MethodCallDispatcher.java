package com.payu.india.Payu;

import com.payu.payuanalytics.analytics.network.MultiCallbackHandler;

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

    /**
     * Kind 19, the spellcheck channel: Dart's SpellCheck.initiateSpellCheck goes to the spell checker
     * that the holder keeps as its delegate, which answers it; with none, or for another method, the
     * call is not implemented.
     */
    @Override
    public void onMethodCall(m call, o result) {
        Object spellChecker = ((MultiCallbackHandler) target).delegate;
        if (spellChecker != null && "SpellCheck.initiateSpellCheck".equals(call.a)) {
            ((n) spellChecker).onMethodCall(call, result);
        } else {
            ((io.flutter.embedding.engine.systemchannels.p) result).b();
        }
    }
}
