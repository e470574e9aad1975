// Stand-in for Play services' sign-in response with an int, a connection result and an account response (MultiParcelCreator kind 7).
package com.google.android.gms.signin.internal;

import com.google.android.gms.common.internal.s;

public final class f {
    public final int one;
    public final com.google.android.gms.common.b commonValue;
    public final s internalValue;

    public f(int one, com.google.android.gms.common.b commonValue, s internalValue) {
        this.one = one;
        this.commonValue = commonValue;
        this.internalValue = internalValue;
    }
}
