// Stand-in for Room's table info (an AAR): a table's columns, foreign keys and indices, and a() reads
// them from a live database.
package androidx.room.util;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

public final class e {
    public final String a;
    public final Map<String, a> b;
    public final Set<b> c;
    public final Set<d> d;

    public e(String name, Map<String, a> columns, Set<b> foreignKeys, Set<d> indices) {
        this.a = name;
        this.b = columns;
        this.c = foreignKeys;
        this.d = indices;
    }

    public static e a(androidx.sqlite.db.framework.b db, String table) {
        Map<String, a> columns = new HashMap<>();
        try (Cursor cursor = db.p("PRAGMA table_info(`" + table + "`)")) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(1);
                columns.put(name, new a(name, cursor.getInt(5), cursor.getString(2), cursor.getString(4), cursor.getInt(3) != 0, 2));
            }
        }
        Map<Integer, List<String[]>> keyColumns = new TreeMap<>();
        Map<Integer, String[]> keyInfo = new HashMap<>();
        try (Cursor cursor = db.p("PRAGMA foreign_key_list(`" + table + "`)")) {
            while (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                keyInfo.put(id, new String[]{cursor.getString(2), cursor.getString(6), cursor.getString(5)});
                keyColumns.computeIfAbsent(id, k -> new ArrayList<>()).add(new String[]{cursor.getString(3), cursor.getString(4)});
            }
        }
        Set<b> foreignKeys = new HashSet<>();
        for (Map.Entry<Integer, List<String[]>> entry : keyColumns.entrySet()) {
            List<String> from = new ArrayList<>();
            List<String> to = new ArrayList<>();
            for (String[] pair : entry.getValue()) {
                from.add(pair[0]);
                to.add(pair[1]);
            }
            String[] info = keyInfo.get(entry.getKey());
            foreignKeys.add(new b(info[0], info[1], info[2], from, to));
        }
        Set<d> indices = new HashSet<>();
        try (Cursor cursor = db.p("PRAGMA index_list(`" + table + "`)")) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(1);
                if (!"c".equals(cursor.getString(3))) {
                    continue;
                }
                List<String> indexColumns = new ArrayList<>();
                // Reads index_info in cursor order with no sort orders, where Room reads
                // index_xinfo, sorts by seqno and keeps ASC or DESC for each column.
                try (Cursor info = db.p("PRAGMA index_info(`" + name + "`)")) {
                    while (info.moveToNext()) {
                        indexColumns.add(info.getString(2));
                    }
                }
                indices.add(new d(name, cursor.getInt(2) != 0, indexColumns));
            }
        }
        return new e(table, columns, foreignKeys, indices);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof e)) return false;
        e info = (e) other;
        // Compares indices even when one side's are null, which gives NullPointerException or
        // false, where Room treats a null index set as matching.
        return a.equals(info.a) && b.equals(info.b) && c.equals(info.c) && d.equals(info.d);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + a + "', columns=" + b + ", foreignKeys=" + c + ", indices=" + d + "}";
    }
}
