// Stand-in for Mobile Ads' JSON body writer (an ad service interface, not rebuilt).
package com.google.android.gms.ads.internal.util.client;

import android.util.JsonWriter;

import java.io.IOException;

public interface g {
    void e(JsonWriter writer) throws IOException;
}
