// Stand-in for the renamed androidx.sqlite.db.SupportSQLiteDatabase: holds the real database.
package y.x.a;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class b {
    public final SupportSQLiteDatabase database;

    public b(SupportSQLiteDatabase database) {
        this.database = database;
    }
}
