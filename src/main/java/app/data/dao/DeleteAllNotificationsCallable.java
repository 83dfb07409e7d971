/*
 * Deletes every row of the notifications table when called, by running the statement that
 * NotificationDaoImpl.__preparedStmtOfDeleteAll supplies, whose query is "DELETE FROM
 * notifications". NotificationDaoImpl.clearAll builds one and hands it to y.v.b.a.
 */
package app.data.dao;

import java.util.concurrent.Callable;

public class DeleteAllNotificationsCallable implements Callable<b0.l> {
    public final NotificationDaoImpl dao;

    @Override
    public b0.l call() {
        y.x.a.f.f_2 _stmt = this.dao.__preparedStmtOfDeleteAll.a();
        this.dao.__db.c();
        b0.l result;
        try {
            _stmt.b();
            this.dao.__db.m();
            result = b0.l.a;
        } catch (Throwable e) {
            // On any throwable, __db.h() still runs and the statement is passed back through
            // c(_stmt) before the same throwable is rethrown. The m() call of the success path is
            // skipped.
            this.dao.__db.h();
            this.dao.__preparedStmtOfDeleteAll.c(_stmt);
            throw e;
        }
        this.dao.__db.h();
        y.v.o statement = this.dao.__preparedStmtOfDeleteAll;
        // give the shared statement back so it can be reused
        if (_stmt == statement.c) {
            statement.a.set(false);
        }
        return result;
    }

    public DeleteAllNotificationsCallable(NotificationDaoImpl dao) {
        this.dao = dao;
    }
}
