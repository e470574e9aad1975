// Stand-in for okhttp's machine-named utilities: unmodifiable lists of an array (l) and of a list (x).
package okhttp3.internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class a {
    private a() {
    }

    @SafeVarargs
    public static <T> List<T> l(T... elements) {
        return Collections.unmodifiableList(Arrays.asList(elements.clone()));
    }

    public static <T> List<T> x(List<T> list) {
        return Collections.unmodifiableList(new ArrayList<>(list));
    }
}
