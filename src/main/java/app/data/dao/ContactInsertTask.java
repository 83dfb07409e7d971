/*
 * Callable that passes the held contact list to the DAO insertion adapter's e(), between
 * database.c() and m(), and returns b0.l.a.
 */
package app.data.dao;

import java.util.List;
import java.util.concurrent.Callable;

public class ContactInsertTask implements Callable {
    public final ContactDao dao;
    public final List contacts;

    public ContactInsertTask(final ContactDao dao, final List contacts) {
        this.dao = dao;
        this.contacts = contacts;
    }

    @Override
    public Object call() {
        dao.database.c();
        try {
            dao.contactInsertionAdapter.e(contacts);
            // Reached only when e() returns normally; h() below runs either way.
            dao.database.m();
            return b0.l.a;
        } finally {
            dao.database.h();
        }
    }
}
