// Stand-in for Room's foreign key (an AAR): referenced table, ON DELETE, ON UPDATE, columns, referenced columns.
package androidx.room.util;

import java.util.List;
import java.util.Objects;

/**
 * Holds a foreign key's table, actions and columns; two keys are equal when all five fields match.
 */
public final class b {
    public final String a, b, c;
    public final List<String> d, e;

    public b(String table, String onDelete, String onUpdate, List<String> columns, List<String> referenced) {
        this.a = table;
        this.b = onDelete;
        this.c = onUpdate;
        this.d = columns;
        this.e = referenced;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof b)) return false;
        b key = (b) other;
        return a.equals(key.a) && b.equals(key.b) && c.equals(key.c) && d.equals(key.d) && e.equals(key.e);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c, d, e);
    }

    @Override
    public String toString() {
        return "ForeignKey{table='" + a + "', onDelete='" + b + "', onUpdate='" + c + "', columns=" + d + ", references=" + e + "}";
    }
}
