/*
 * Inserts a list of members as one unit: c() runs first, m() runs only if the adapter's e(members)
 * returns normally, and h() always runs from the finally block.
 */
package app.data.dao;

import java.util.List;
import java.util.concurrent.Callable;

public class MemberListInsert implements Callable<b0.l> {
    public final List members;
    public final MemberDaoImpl memberDao;

    public MemberListInsert(MemberDaoImpl memberDao, List list) {
        this.memberDao = memberDao;
        this.members = list;
    }

    @Override
    public b0.l call() {
        this.memberDao.__db.c();
        try {
            this.memberDao.__insertionAdapterOfMember.e(this.members);
            this.memberDao.__db.m();
            return b0.l.a;
        } finally {
            this.memberDao.__db.h();
        }
    }
}
