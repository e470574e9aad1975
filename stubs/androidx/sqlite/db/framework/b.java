// Stand-in for androidx.sqlite's framework database (an AAR): the platform SQLite database it wraps.
package androidx.sqlite.db.framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class b {
    public final SQLiteDatabase a;

    public b(SQLiteDatabase database) {
        this.a = database;
    }

    public void o(String sql) {
        a.execSQL(sql);
    }

    public Cursor p(String sql) {
        return a.rawQuery(sql, null);
    }
}
