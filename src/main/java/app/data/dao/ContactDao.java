/*
 * Writes Contact objects into the contacts table and reads one back by email. The constructor
 * builds an insertion adapter whose d() binds a Contact's six fields to the placeholders of the
 * INSERT returned by b(). insertAll gives y.v.b.a a ContactInsertTask that uses this adapter, with
 * flag true. loadContactByEmail gives it a ContactLookupTask, with false.
 */
package app.data.dao;

import com.lordevel.iqnautics_android.data.models.Contact;

public class ContactDao extends DaoBase {
    public final y.v.j database;
    /**
     * Read by ContactInsertTask, which passes the whole list to its e().
     */
    public final y.v.d<Contact> contactInsertionAdapter;

    public ContactDao(y.v.j database) {
        this.database = database;
        this.contactInsertionAdapter = new y.v.d(database) {
            @Override
            public void d(y.x.a.f.f_2 statement, Object value) {
                final Contact contact = (Contact) value;
                // Nullable text is bound as NULL because bindString rejects null; positions 1 to 6
                // follow the column order in b().
                if (contact.getMatchQuery() == null) {
                    statement.e.bindNull(1);
                } else {
                    statement.e.bindString(1, contact.getMatchQuery());
                }
                if (contact.getEmail() == null) {
                    statement.e.bindNull(2);
                } else {
                    statement.e.bindString(2, contact.getEmail());
                }
                if (contact.getName() == null) {
                    statement.e.bindNull(3);
                } else {
                    statement.e.bindString(3, contact.getName());
                }
                // Booleans are stored as integers: true binds 1, false binds 0.
                final int _tmp = contact.isLocal() ? 1 : 0;
                statement.e.bindLong(4, _tmp);
                if (contact.getLocalContactId() == null) {
                    statement.e.bindNull(5);
                } else {
                    statement.e.bindLong(5, contact.getLocalContactId());
                }
                if (contact.getAvatarUrl() == null) {
                    statement.e.bindNull(6);
                } else {
                    statement.e.bindString(6, contact.getAvatarUrl());
                }
            }

            @Override
            public String b() {
                return "INSERT OR REPLACE INTO `contacts` (`matchQuery`,`email`,`name`,`isLocal`,`localContactId`,`avatarUrl`) VALUES (?,?,?,?,?,?)";
            }
        };
    }

    /**
     * The task keeps a reference to the list, so changes made to it before the task's call() runs
     * are what get inserted.
     */
    public Object insertAll(java.util.List<Contact> contacts, b0.o.d<? super b0.l> continuation) {
        return y.v.b.a(database, true, new ContactInsertTask(this, contacts), continuation);
    }

    public Object loadContactByEmail(String email, b0.o.d<? super Contact> continuation) {
        // LIMIT 1 returns a single row even when several contacts share the email.
        final y.v.l _statement = y.v.l.j("SELECT * FROM contacts WHERE email = ? LIMIT 1", 1);
        _statement.y(1, email);
        return y.v.b.a(database, false, new ContactLookupTask(this, _statement), continuation);
    }
}
