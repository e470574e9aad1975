// Stand-in for Mobile Ads' ad overlay (an ad service, not rebuilt): closing it.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;

public class d {
    public final Activity activity;

    public d(Activity activity) {
        this.activity = activity;
    }

    /** Closes the overlay: its activity finishes. */
    public void g4() {
        activity.finish();
    }
}
