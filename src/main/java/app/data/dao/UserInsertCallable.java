/*
 * Runs one users insert for UserDaoImpl.insertUser. db.c() runs first, then the adapter's f(user),
 * then db.m() only if f returns normally. db.h() in finally runs on every path.
 */
package app.data.dao;

import com.lordevel.iqnautics_android.data.models.User;

import java.util.concurrent.Callable;

public class UserInsertCallable implements Callable {
    public final UserDaoImpl dao;
    public final User user;

    public UserInsertCallable(UserDaoImpl userDaoImpl, User user) {
        this.dao = userDaoImpl;
        this.user = user;
    }

    @Override
    public Object call() {
        UserDaoImpl userDaoImpl = this.dao;
        y.v.j database = userDaoImpl.db;
        database.c();
        try {
            userDaoImpl.userInsertionAdapter.f(this.user);
            userDaoImpl.db.m();
            return b0.l.a;
        } finally {
            userDaoImpl.db.h();
        }
    }
}
