// Stand-in for Google Sign-In's options (a sign-in service, not rebuilt): parsed from their saved JSON.
package com.google.android.gms.auth.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleSignInOptions {
    public final JSONObject json;

    private GoogleSignInOptions(JSONObject json) {
        this.json = json;
    }

    public static GoogleSignInOptions a(String json) throws JSONException {
        return new GoogleSignInOptions(new JSONObject(json));
    }
}
