// Stand-in for the UMP form error (a consent service, not rebuilt): code and message.
package com.google.android.ump;

public class f {
    public final int a;

    public final String b;

    public f(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
