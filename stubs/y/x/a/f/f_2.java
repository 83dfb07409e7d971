// Stand-in for the renamed androidx.sqlite.db.framework.FrameworkSQLiteStatement: e is the statement the
// binds go to, b is executeUpdateDelete.
package y.x.a.f;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class f_2 {
    public final SupportSQLiteStatement e;

    public f_2(SupportSQLiteStatement statement) {
        this.e = statement;
    }

    public int b() {
        return e.executeUpdateDelete();
    }
}
