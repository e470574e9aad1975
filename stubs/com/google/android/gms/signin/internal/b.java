// Stand-in for Play services' sign-in result with two ints and an Intent (MultiParcelCreator kind 5).
package com.google.android.gms.signin.internal;

import android.content.Intent;

public final class b {
    public final int one;
    public final int two;
    public final Intent intent;

    public b(int one, int two, Intent intent) {
        this.one = one;
        this.two = two;
        this.intent = intent;
    }
}
