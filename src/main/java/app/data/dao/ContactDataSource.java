/*
 * Maps each cursor row from the contacts table to a Contact, for the source that
 * ContactDataSourceFactory creates. h() finds each column's position by name once, then reads
 * every row into a new Contact. It sets matchQuery afterwards because the constructor does not
 * take it.
 */
package app.data.dao;

import android.database.Cursor;

import com.lordevel.iqnautics_android.data.models.Contact;

import java.util.ArrayList;
import java.util.List;

public class ContactDataSource extends y.v.s.a<Contact> {

    public ContactDataSource(ContactDataSourceFactory factory, y.v.j database, y.v.l statement, boolean inTransaction, String... tableNames) {
        super(database, statement, inTransaction, tableNames);
    }

    @Override
    public List<Contact> h(Cursor cursor) {
        final int _cursorIndexOfMatchQuery = x.a.a.a.a.D(cursor, "matchQuery");
        final int _cursorIndexOfEmail = x.a.a.a.a.D(cursor, "email");
        final int _cursorIndexOfName = x.a.a.a.a.D(cursor, "name");
        final int _cursorIndexOfIsLocal = x.a.a.a.a.D(cursor, "isLocal");
        final int _cursorIndexOfLocalContactId = x.a.a.a.a.D(cursor, "localContactId");
        final int _cursorIndexOfAvatarUrl = x.a.a.a.a.D(cursor, "avatarUrl");
        // Sized to the row count; an empty cursor yields an empty list.
        final List<Contact> _result = new ArrayList<Contact>(cursor.getCount());
        // Ends when moveToNext returns false past the last row.
        while (cursor.moveToNext()) {
            final Contact _item;
            final String _tmpEmail;
            _tmpEmail = cursor.getString(_cursorIndexOfEmail);
            final String _tmpName;
            _tmpName = cursor.getString(_cursorIndexOfName);
            final boolean _tmpIsLocal;
            final int _tmp;
            _tmp = cursor.getInt(_cursorIndexOfIsLocal);
            // Any nonzero integer counts as true, so 1 gives true and 0 gives false.
            _tmpIsLocal = _tmp != 0;
            final Long _tmpLocalContactId;
            // Checked for NULL first, so a missing id becomes a null Long instead of a number.
            if (cursor.isNull(_cursorIndexOfLocalContactId)) {
                _tmpLocalContactId = null;
            } else {
                _tmpLocalContactId = cursor.getLong(_cursorIndexOfLocalContactId);
            }
            final String _tmpAvatarUrl;
            _tmpAvatarUrl = cursor.getString(_cursorIndexOfAvatarUrl);
            _item = new Contact(_tmpEmail,_tmpName,_tmpIsLocal,_tmpLocalContactId,_tmpAvatarUrl);
            _item.setMatchQuery(cursor.getString(_cursorIndexOfMatchQuery));
            _result.add(_item);
        }
        return _result;
    }
}
