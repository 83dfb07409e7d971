/*
 * Reads one DisplayConfig from the given statement's query, building it from the first row's key,
 * hasInternet and hasGps columns, or returning null when the query yields no rows.
 */
package app.data.dao;

import android.database.Cursor;

import com.lordevel.iqnautics_android.data.models.DisplayConfig;

import java.util.concurrent.Callable;

public class DisplayConfigCallable implements Callable {
    public final y.v.l statement;
    public final DisplayConfigDao database;

    public DisplayConfigCallable(DisplayConfigDao database, y.v.l statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    public Object call() {
        DisplayConfig _result = null;
        Cursor _cursor = y.v.t.b.c(database.database, statement, false, null);
        try {
            int _cursorIndexOfKey = x.a.a.a.a.D(_cursor, "key");
            int _cursorIndexOfHasInternet = x.a.a.a.a.D(_cursor, "hasInternet");
            int _cursorIndexOfHasGps = x.a.a.a.a.D(_cursor, "hasGps");
            // Only the first row is read, so a query that matches several rows still yields a
            // single config.
            if (_cursor.moveToFirst()) {
                final int _tmpKey;
                _tmpKey = _cursor.getInt(_cursorIndexOfKey);
                final boolean _tmpHasInternet;
                final int _tmpHasInternetValue;
                _tmpHasInternetValue = _cursor.getInt(_cursorIndexOfHasInternet);
                // Flags are stored as integers, and any non-zero value, not just 1, maps to true.
                _tmpHasInternet = _tmpHasInternetValue != 0;
                final boolean _tmpHasGps;
                final int _tmpHasGpsValue;
                _tmpHasGpsValue = _cursor.getInt(_cursorIndexOfHasGps);
                _tmpHasGps = _tmpHasGpsValue != 0;
                _result = new DisplayConfig(_tmpKey, _tmpHasInternet, _tmpHasGps);
            }
        } finally {
            // Closing in finally frees the cursor even if a column lookup or read throws.
            _cursor.close();
        }
        return _result;
    }

    /**
     * The statement is released only when this object is finalized, not at the end of call(), so
     * call() can run more than once on the same statement.
     */
    @Override
    public void finalize() {
        statement.release();
    }
}
