// Stand-in for androidx.webkit's machine-named feature table (an AAR): a is the message-payload feature,
// which the WebView (a host) supports when c is true.
package androidx.webkit.internal;

public final class m {
    public static final m a = new m();

    public boolean c = true;

    public boolean b() {
        return c;
    }
}
