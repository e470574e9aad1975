// Stand-in for Room's table column (an AAR): name, place in the primary key, type, default, NOT NULL.
package androidx.room.util;

import java.util.Locale;

public final class a {
    public final String a;
    public final int b;
    public final String c;
    public final String d;
    public final boolean e;
    public final int f;

    public a(String name, int primaryKeyPosition, String type, String defaultValue, boolean notNull, int createdFrom) {
        this.a = name;
        this.b = primaryKeyPosition;
        this.c = type == null ? null : type.toUpperCase(Locale.US);
        this.d = defaultValue;
        this.e = notNull;
        this.f = createdFrom;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof a)) return false;
        a column = (a) other;
        // Ignores the default value and compares raw types, where Room compares type affinity and,
        // case by case, default values.
        return a.equals(column.a) && b == column.b && e == column.e && java.util.Objects.equals(c, column.c);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return "Column{name='" + a + "', type='" + c + "', notNull=" + e + ", primaryKeyPosition=" + b + "}";
    }
}
