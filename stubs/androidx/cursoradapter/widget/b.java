// Stand-in for androidx's cursor adapter (AAR only): changes its cursor, closing the old one.
package androidx.cursoradapter.widget;

import android.database.Cursor;

public class b {
    public Cursor c;

    public void b(Cursor cursor) {
        Cursor old = c;
        c = cursor;
        if (old != null && old != cursor) {
            old.close();
        }
    }
}
