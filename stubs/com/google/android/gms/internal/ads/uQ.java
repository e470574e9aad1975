// Stand-in for a Mobile Ads class merged with the Flutter mouse-cursor plugin (a host): holds the
// cursor view in b_2 and the shared cursor name table in g_2, and with the Flutter platform-views
// channel: its handler in c_2.
package com.google.android.gms.internal.ads;

public class uQ {
    public static io.flutter.plugin.mouse.a g_2;

    public Object b_2;

    public Object c_2;
}
