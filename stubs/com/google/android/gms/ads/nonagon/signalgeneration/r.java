// Stand-in for Mobile Ads' generated signals (an ad service, not rebuilt): the query, the request JSON
// and the extras.
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.os.Bundle;

public class r {
    public String a;

    public String b;

    public Bundle d;
}
