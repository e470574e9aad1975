// Stand-in for a Mobile Ads utility class (machine-named, merged): the members the project calls put a
// masked value into a JSON object and give the object as text, and log a prefix with an exception's
// message under a tag.
package com.google.android.gms.ads.internal.util;

import android.util.Log;

import com.payu.ui.model.utils.SensitiveMasker;

import org.json.JSONException;
import org.json.JSONObject;

public final class K {
    public static String h(SensitiveMasker masker, String value, JSONObject json, String key) throws JSONException {
        json.put(key, SensitiveMasker.maskSensitiveData(value));
        return json.toString();
    }

    public static void q(Exception e, StringBuilder prefix, String tag) {
        Log.d(tag, prefix.append(e.getMessage()).toString());
    }

    public static void v(Exception e, StringBuilder prefix, String tag) {
        Log.v(tag, prefix.append(e.getMessage()).toString());
    }
}
