/*
 * Runs the given statement and maps the first result row to a Contact, or returns null when there
 * is none. Columns are found by name and fields are read as in ContactDataSource. In finally the
 * cursor is closed and the statement released, whatever happens.
 */
package app.data.dao;

import android.database.Cursor;

import com.lordevel.iqnautics_android.data.models.Contact;

import java.util.concurrent.Callable;

public class ContactLookupTask implements Callable {
    public final ContactDao dao;
    public final y.v.l statement;

    public ContactLookupTask(final ContactDao dao, final y.v.l statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object call() {
        final Contact _result;
        final Cursor _cursor = y.v.t.b.c(dao.database, statement, false, null);
        try {
            final int _cursorIndexOfMatchQuery = x.a.a.a.a.D(_cursor, "matchQuery");
            final int _cursorIndexOfEmail = x.a.a.a.a.D(_cursor, "email");
            final int _cursorIndexOfName = x.a.a.a.a.D(_cursor, "name");
            final int _cursorIndexOfIsLocal = x.a.a.a.a.D(_cursor, "isLocal");
            final int _cursorIndexOfLocalContactId = x.a.a.a.a.D(_cursor, "localContactId");
            final int _cursorIndexOfAvatarUrl = x.a.a.a.a.D(_cursor, "avatarUrl");
            // Only the first row is read; for the query built in loadContactByEmail, LIMIT 1
            // yields at most one row, and an empty result gives null.
            if(_cursor.moveToFirst()) {
                final String _tmpEmail;
                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final boolean _tmpIsLocal;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsLocal);
                // Nonzero means true: 1 gives true, 0 gives false.
                _tmpIsLocal = _tmp != 0;
                final Long _tmpLocalContactId;
                // A NULL id becomes a null Long rather than a number read from the cursor.
                if (_cursor.isNull(_cursorIndexOfLocalContactId)) {
                    _tmpLocalContactId = null;
                } else {
                    _tmpLocalContactId = _cursor.getLong(_cursorIndexOfLocalContactId);
                }
                final String _tmpAvatarUrl;
                _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
                _result = new Contact(_tmpEmail,_tmpName,_tmpIsLocal,_tmpLocalContactId,_tmpAvatarUrl);
                _result.setMatchQuery(_cursor.getString(_cursorIndexOfMatchQuery));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released.
            _cursor.close();
            statement.release();
        }
    }
}
