// Stand-in for a merged, machine-named class (PhonePe SDK package): kind 4 holds a web message port in b;
// as the webview plugin's instance holder, b holds its proxy registrar.
package jmjou;

public final class c {
    public final int a;

    public Object b;

    public c(int kind) {
        this.a = kind;
    }
}
