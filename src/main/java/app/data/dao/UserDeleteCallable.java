/*
 * Runs the table-wide DELETE for UserDaoImpl.deleteUser. call() takes a statement from
 * deleteUserStatement.a() and executes its b() between db.c() and db.m(). It calls db.h() before
 * returning the statement, either through c(acquire) and a rethrow on failure or through the
 * identity check below on success.
 */
package app.data.dao;

import java.util.concurrent.Callable;

public class UserDeleteCallable implements Callable {
    public final UserDaoImpl dao;

    public UserDeleteCallable(UserDaoImpl userDaoImpl) {
        this.dao = userDaoImpl;
    }

    @Override
    public Object call() {
        y.x.a.f.f_2 acquire = this.dao.deleteUserStatement.a();
        UserDaoImpl userDaoImpl = this.dao;
        userDaoImpl.db.c();
        b0.l result;
        try {
            acquire.b();
            userDaoImpl.db.m();
            result = b0.l.a;
        } catch (Throwable e) {
            userDaoImpl.db.h();
            userDaoImpl.deleteUserStatement.c(acquire);
            throw e;
        }
        userDaoImpl.db.h();
        // hand the shared statement back so it can be reused
        y.v.o sharedStatement = userDaoImpl.deleteUserStatement;
        if (acquire == sharedStatement.c) {
            sharedStatement.a.set(false);
        }
        return result;
    }
}
