// Stand-in for Play services' sign-in result with a string and a string list (MultiParcelCreator kind 6).
package com.google.android.gms.signin.internal;

import java.util.ArrayList;

public final class e {
    public final String string;
    public final ArrayList list;

    public e(String string, ArrayList list) {
        this.string = string;
        this.list = list;
    }
}
