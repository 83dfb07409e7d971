/*
 * Each call to a() builds a new ContactDataSource over the contacts table, using the DAO's
 * database and the one statement passed to the constructor.
 */
package app.data.dao;

import com.lordevel.iqnautics_android.data.models.Contact;

public class ContactDataSourceFactory extends y.t.e.a<Integer, Contact> {

    public final ContactDao dao;
    public final y.v.l statement;

    public ContactDataSourceFactory(final ContactDao dao,
                                final y.v.l statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public y.t.e a() {
        return new ContactDataSource(this, dao.database, statement, false,"contacts");
    }
}
