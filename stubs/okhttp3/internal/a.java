// Stand-in for okhttp's machine-named utilities: hands on to okhttp3.internal.Util.
package okhttp3.internal;

import java.util.List;

public final class a {
    @SafeVarargs
    public static <T> List<T> l(T... elements) {
        return Util.immutableListOf(elements);
    }
}
