// Stand-in for a Mobile Ads class merged with the Flutter mouse-cursor plugin (a host): holds the
// cursor view in b_2 and the shared cursor name table in g_2; with the Flutter platform-views
// channel: its handler in c_2; as a reflective argument, its parameter
// type in b and its value in c; kind 28 (a) is the paid-event listener of a native ad (manager in b_2,
// ad in c_2); as the AppSet fallback, c_2 is the second AppSet client.
package com.google.android.gms.internal.ads;

public class uQ {
    public static java.util.HashMap<String, Integer> g_2;

    public int a;

    public Object b_2;

    public Object c_2;

    public uQ() {
    }

    public uQ(int kind, Object b_2, Object c_2) {
        this.a = kind;
        this.b_2 = b_2;
        this.c_2 = c_2;
    }

    public Object b;

    public Object c;
}
