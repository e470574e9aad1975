// Stand-in for Room's validation result (an AAR): whether the schema is valid, and the mismatch.
package androidx.room;

public final class j {
    public final boolean a;
    public final String b;

    public j(boolean valid, String message) {
        this.a = valid;
        this.b = message;
    }
}
