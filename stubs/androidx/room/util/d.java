// Stand-in for Room's index (an AAR): name, unique, columns.
package androidx.room.util;

import java.util.List;
import java.util.Objects;

public final class d {
    public final String a;
    public final boolean b;
    public final List<String> c;

    public d(String name, boolean unique, List<String> columns) {
        this.a = name;
        this.b = unique;
        this.c = columns;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof d)) return false;
        d index = (d) other;
        // Requires equal names, where Room treats any two names with its default index_ prefix as
        // matching.
        return a.equals(index.a) && b == index.b && c.equals(index.c);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c);
    }

    @Override
    public String toString() {
        return "Index{name='" + a + "', unique=" + b + ", columns=" + c + "}";
    }
}
