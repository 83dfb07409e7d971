/*
 * Wires a count of the rows in the contacts table into a LiveData<Integer> as the holder is built.
 * userDao and contactsDao are kept in public fields, and contactDao holds the same object as
 * contactsDao after a cast.
 */
package app.repository;

import androidx.lifecycle.LiveData;

import app.data.dao.ContactDao;
import app.data.dao.DaoBase;
import app.data.dao.FirstIntTask;
import app.data.dao.TripDao;
import app.data.dao.UserDao;

public final class ContactCountHolder {
    public final UserDao userDao;
    public final DaoBase contactsDao;
    public final ContactDao contactDao;
    public final LiveData<Integer> contactCount;

    public ContactCountHolder(UserDao userDao, TripDao tripsDao, DaoBase contactsDao) {
        b0.r.c.h.g(userDao, "userDao");
        b0.r.c.h.g(tripsDao, "tripsDao");
        b0.r.c.h.g(contactsDao, "contactsDao");
        this.userDao = userDao;
        this.contactsDao = contactsDao;
        // contactsDao must be a ContactDao: any other type throws ClassCastException, and null
        // reaches the throw below as a NullPointerException.
        ContactDao contactDao = (ContactDao) contactsDao;
        if (contactDao == null) {
            throw null;
        }
        this.contactDao = contactDao;

        final String sql = "SELECT COUNT(*) FROM contacts";
        final int argCount = 0;
        final String tableName = "contacts";
        y.v.l query = y.v.l.j(sql, argCount);
        // The arguments match the Room createLiveData call in GetAllLocationsCoroutine: the table
        // name, false, and a FirstIntTask that wraps the DAO and the zero-argument count query.
        this.contactCount = contactDao.database.e.b(new String[]{tableName}, false, new FirstIntTask(contactDao, query));
    }
}
