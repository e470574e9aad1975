// Stand-in for google_mobile_ads' native ad (a Flutter plugin): its id a, the ad manager b, the template
// style h, the shown template i and the context j.
package io.flutter.plugins.googlemobileads;

import android.content.Context;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.appset.e;

import io.flutter.plugins.googlemobileads.nativetemplates.b;

public class J {
    public final int a;
    public final e b;
    public final Context j;
    public b h;
    public TemplateView i;

    public J(int id, e manager, Context context) {
        this.a = id;
        this.b = manager;
        this.j = context;
    }
}
