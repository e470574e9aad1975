// Stand-in for a Mobile Ads flag (an ad service, not rebuilt): its default value.
package com.google.android.gms.internal.ads;

public final class pa {
    public final Object defaultValue;

    pa(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
