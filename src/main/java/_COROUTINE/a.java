package _COROUTINE;

import com.payu.base.models.PayUApiResponse;

import kotlin.jvm.functions.Function1;

/**
 * The quick options' last answer and its listeners: c is the answer just published and f_2 its
 * listener; b is the answer kept for listener e, which takes its payment modes.
 */
public final class a {
    public static PayUApiResponse c;
    public static Function1<Object, ?> f_2;
    public static PayUApiResponse b;
    public static Function1<Object, ?> e;

    private a() {
    }
}
