// Stand-in for a machine-named helper of the bundled Kotlin code: appends three strings and returns the text.
package androidx.activity.result;

public final class f {
    public static String o(StringBuilder builder, String a, String b, String c) {
        return builder.append(a).append(b).append(c).toString();
    }
}
