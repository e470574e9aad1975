// Stand-in for a machine-named merged class (a Mobile Ads class name) that the UPI SDK's payment-app
// wrappers extend: the merchant's callback in a_2, availability check in b, payment in a.
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class a {
    public Object a_2;

    public abstract void a(Activity context, String paymentData);

    public abstract void b(Activity context, String paymentOptionHash, String key, String postData);
}
