/*
 * Callable that runs the statement and returns the first column of the first row as an Integer, or
 * null when there is no row or the value is NULL.
 */
package app.data.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

public class FirstIntTask implements Callable {
    public final ContactDao dao;
    public final y.v.l statement;

    public FirstIntTask(final ContactDao dao, final y.v.l statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * call() never releases the statement, so it can run again; release is left to finalization of
     * this object.
     */
    @Override
    public void finalize() {
        statement.release();
    }

    @Override
    public Object call() {
        final Cursor _cursor = y.v.t.b.c(dao.database, statement, false, null);
        try {
            final Integer _result;
            if (_cursor.moveToFirst()) {
                final Integer _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
