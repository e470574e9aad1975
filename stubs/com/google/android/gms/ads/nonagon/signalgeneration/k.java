// Stand-in for Mobile Ads' signal generator (an ad service, not rebuilt): the web-view init success
// flag, the attempt counter, the event reporter and a new init attempt; the signal request settings
// (q count key s from t, p_2 session key r_2 with cached v), and p4 the logger of a generation's events.
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.content.Context;

import com.google.android.gms.internal.ads.fg;
import com.google.android.gms.internal.ads.nv;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class k {
    public final AtomicBoolean C = new AtomicBoolean();

    public final AtomicInteger D = new AtomicInteger();

    public final ArrayList l = new ArrayList();

    public int attempts;

    public final AtomicInteger t = new AtomicInteger();
    public boolean q;
    public boolean p_2;
    public String r_2;
    public String s;
    public String v;
    public Context c;
    public Version u_2 = new Version();

    public static final class Version {
        public String a;
    }

    public static final class Logger {
        private final fg a;
        private nv pending;

        Logger(fg source) {
            this.a = source;
        }

        public void a(nv event) {
            pending = event;
        }

        public void h() {
            a.a.add(pending);
        }
    }

    public static Logger p4(com.google.common.util.concurrent.a future, fg source) {
        return source == null ? null : new Logger(source);
    }

    /** Starts another web-view initialization. */
    public void j4() {
        attempts++;
    }
}
