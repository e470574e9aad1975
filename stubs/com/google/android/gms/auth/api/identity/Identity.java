// Stand-in for Play services' Identity entry point (a host, not rebuilt): the sign-in client of an activity.
package com.google.android.gms.auth.api.identity;

import android.app.Activity;

public final class Identity {
    public static SignInClient getSignInClient(Activity activity) {
        return new SignInClient(activity);
    }
}
