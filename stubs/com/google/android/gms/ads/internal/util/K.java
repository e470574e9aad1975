// Stand-in for a Mobile Ads utility class (machine-named, merged): its member the checkout calls puts a
// masked value into a JSON object and gives the object as text.
package com.google.android.gms.ads.internal.util;

import com.payu.ui.model.utils.SensitiveMasker;

import org.json.JSONException;
import org.json.JSONObject;

public final class K {
    public static String h(SensitiveMasker masker, String value, JSONObject json, String key) throws JSONException {
        json.put(key, SensitiveMasker.maskSensitiveData(value));
        return json.toString();
    }
}
