package app.data.dao;

/**
 * The contacts DAO under the name the view model factory creates it by; ContactDao holds the work.
 */
public final class ContactDaoImpl extends ContactDao {
    public ContactDaoImpl(y.v.j database) {
        super(database);
    }
}
