// Stand-in for Play services' sign-in features (a remote process, not rebuilt): the feature a call needs.
package com.google.android.gms.internal.auth_api;

import com.google.android.gms.common.api.f;

public final class e {
    private static final f SIGN_OUT = new f("auth_api_credentials_sign_out", 2);

    public static f a() {
        return SIGN_OUT;
    }
}
