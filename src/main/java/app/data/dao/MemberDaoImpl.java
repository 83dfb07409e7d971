/*
 * Implements MemberDao over the `members` table of the y.v.j database held in __db. The
 * constructor builds two statement holders once for reuse: an insertion adapter that binds a
 * Member's seventeen fields into an INSERT OR REPLACE, and a delete by member id and trip id. Each
 * public method wraps its work in a Callable and passes it to y.v.b.a along with the continuation.
 * The two write paths pass true as the second argument and the read path passes false.
 */
package app.data.dao;

import android.database.Cursor;

import com.lordevel.iqnautics_android.data.models.Member;
import com.lordevel.iqnautics_android.data.models.Provider;
import com.lordevel.iqnautics_android.data.models.ProviderTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MemberDaoImpl extends MemberDao {
    /**
     * MemberListInsert reads this field and __insertionAdapterOfMember directly from outside the
     * class.
     */
    public final y.v.j __db;
    public final y.v.d<Member> __insertionAdapterOfMember;
    public final y.v.o __preparedStmtOfDeleteMember;

    public MemberDaoImpl(y.v.j database) {
        this.__db = database;
        // The adapter's b() supplies the SQL and d() binds one Member by position, 1 to 17, so the
        // order of the placeholders must match the column list in b().
        this.__insertionAdapterOfMember = new y.v.d<Member>(database) {
            @Override
            public String b() {
                // With OR REPLACE, a row that collides with an existing row on a uniqueness
                // constraint replaces that row instead of failing the insert.
                return "INSERT OR REPLACE INTO `members` (`fkTripId`,`hasAccepted`,`isLeader`,`id`,`email`,`name`,`provider`,`profilePictureUrl`,`profilePictureId`,`profilePictureThumbnailUrl`,`profilePictureThumbnailId`,`invitedAt`,`activatedAt`,`deactivatedAt`,`createdAt`,`gdprAcceptedAt`,`isExpired`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void d(y.x.a.f.f_2 statement, Member member) {
                // When a nullable string is absent, it goes through bindNull instead of
                // bindString; the same check repeats for every nullable column below.
                if (member.getFkTripId() == null) {
                    statement.e.bindNull(1);
                } else {
                    statement.e.bindString(1, member.getFkTripId());
                }
                // These booleans are stored as integers, true as 1 and false as 0, and they are
                // bound without a null check.
                statement.e.bindLong(2, member.getHasAccepted() ? 1 : 0);
                statement.e.bindLong(3, member.isLeader() ? 1 : 0);
                if (member.getId() == null) {
                    statement.e.bindNull(4);
                } else {
                    statement.e.bindString(4, member.getId());
                }
                if (member.getEmail() == null) {
                    statement.e.bindNull(5);
                } else {
                    statement.e.bindString(5, member.getEmail());
                }
                if (member.getName() == null) {
                    statement.e.bindNull(6);
                } else {
                    statement.e.bindString(6, member.getName());
                }
                // The provider is turned into text by ProviderTypeConverter, and a null string
                // from the converter is stored as NULL.
                String fromProviderToString = ProviderTypeConverter.fromProviderToString(member.getProvider());
                if (fromProviderToString == null) {
                    statement.e.bindNull(7);
                } else {
                    statement.e.bindString(7, fromProviderToString);
                }
                if (member.getProfilePictureUrl() == null) {
                    statement.e.bindNull(8);
                } else {
                    statement.e.bindString(8, member.getProfilePictureUrl());
                }
                if (member.getProfilePictureId() == null) {
                    statement.e.bindNull(9);
                } else {
                    statement.e.bindString(9, member.getProfilePictureId());
                }
                if (member.getProfilePictureThumbnailUrl() == null) {
                    statement.e.bindNull(10);
                } else {
                    statement.e.bindString(10, member.getProfilePictureThumbnailUrl());
                }
                if (member.getProfilePictureThumbnailId() == null) {
                    statement.e.bindNull(11);
                } else {
                    statement.e.bindString(11, member.getProfilePictureThumbnailId());
                }
                // Each timestamp in columns 12 to 16 is unboxed from its Long only after the null
                // check, so a missing value becomes NULL instead of throwing on unboxing.
                if (member.getInvitedAt() == null) {
                    statement.e.bindNull(12);
                } else {
                    statement.e.bindLong(12, member.getInvitedAt().longValue());
                }
                if (member.getActivatedAt() == null) {
                    statement.e.bindNull(13);
                } else {
                    statement.e.bindLong(13, member.getActivatedAt().longValue());
                }
                if (member.getDeactivatedAt() == null) {
                    statement.e.bindNull(14);
                } else {
                    statement.e.bindLong(14, member.getDeactivatedAt().longValue());
                }
                if (member.getCreatedAt() == null) {
                    statement.e.bindNull(15);
                } else {
                    statement.e.bindLong(15, member.getCreatedAt().longValue());
                }
                if (member.getGdprAcceptedAt() == null) {
                    statement.e.bindNull(16);
                } else {
                    statement.e.bindLong(16, member.getGdprAcceptedAt().longValue());
                }
                // isExpired has three states: null binds NULL, TRUE binds 1 and FALSE binds 0. For
                // example, Boolean.FALSE gives num 0 and then bindLong(17, 0).
                Integer num = null;
                if (member.isExpired() != null) {
                    num = Integer.valueOf(member.isExpired().booleanValue() ? 1 : 0);
                }
                if (num == null) {
                    statement.e.bindNull(17);
                } else {
                    statement.e.bindLong(17, (long) num.intValue());
                }
            }
        };
        // Both conditions are joined by AND, so a member is removed only from the given trip; a
        // row with the same id but a different fkTripId is kept.
        this.__preparedStmtOfDeleteMember = new y.v.o(database) {
            @Override
            public String b() {
                return "DELETE FROM members WHERE id = ? AND fkTripId = ?";
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public Object deleteMember(final String memberId, final String tripId, b0.o.d<? super b0.l> continuation) {
        return y.v.b.a(this.__db, true, new Callable<b0.l>() {
            @Override
            public b0.l call() throws Exception {
                // Parameters bind by position: 1 is the member id and 2 is the trip id, matching
                // the order of the WHERE clause.
                y.x.a.f.f_2 statement = MemberDaoImpl.this.__preparedStmtOfDeleteMember.a();
                String id = memberId;
                if (id == null) {
                    statement.e.bindNull(1);
                } else {
                    statement.e.bindString(1, id);
                }
                String fkTripId = tripId;
                if (fkTripId == null) {
                    statement.e.bindNull(2);
                } else {
                    statement.e.bindString(2, fkTripId);
                }
                // __db.c() is called before the statement runs. m() follows only if b() returns
                // normally, and h() is called on both the success and the failure path.
                MemberDaoImpl.this.__db.c();
                b0.l result;
                try {
                    statement.b();
                    MemberDaoImpl.this.__db.m();
                    result = b0.l.a;
                } catch (Throwable th) {
                    MemberDaoImpl.this.__db.h();
                    MemberDaoImpl.this.__preparedStmtOfDeleteMember.c(statement);
                    throw th;
                }
                // The success path also calls h(). It then compares the statement with the
                // holder's field c and calls a.set(false) only when they are the same object.
                MemberDaoImpl.this.__db.h();
                y.v.o deleteStatement = MemberDaoImpl.this.__preparedStmtOfDeleteMember;
                if (statement == deleteStatement.c) {
                    deleteStatement.a.set(false);
                }
                return result;
            }
        }, continuation);
    }

    @Override
    public Object findMembersByTripId(String tripId, b0.o.d<? super List<Member>> continuation) {
        // The query has one argument slot. A null trip id goes to q(1), and any other value goes
        // to y(1, tripId).
        final y.v.l query = y.v.l.j("SELECT * FROM members WHERE fkTripId = ?", 1);
        if (tripId == null) {
            query.q(1);
        } else {
            query.y(1, tripId);
        }
        return y.v.b.a(this.__db, false, new Callable<List<Member>>() {
            @Override
            public List<Member> call() throws Exception {
                Boolean isExpired;
                // The cursor is closed and the query released in the same finally block, so each
                // query built by this method serves exactly one call().
                Cursor cursor = y.v.t.b.c(MemberDaoImpl.this.__db, query, false, null);
                try {
                    // Every column index is looked up by name, so the row loop does not depend on
                    // the column order that SELECT * returns.
                    int fkTripIdColumn = x.a.a.a.a.D(cursor, "fkTripId");
                    int hasAcceptedColumn = x.a.a.a.a.D(cursor, "hasAccepted");
                    int isLeaderColumn = x.a.a.a.a.D(cursor, "isLeader");
                    int idColumn = x.a.a.a.a.D(cursor, "id");
                    int emailColumn = x.a.a.a.a.D(cursor, "email");
                    int nameColumn = x.a.a.a.a.D(cursor, "name");
                    int providerColumn = x.a.a.a.a.D(cursor, "provider");
                    int profilePictureUrlColumn = x.a.a.a.a.D(cursor, "profilePictureUrl");
                    int profilePictureIdColumn = x.a.a.a.a.D(cursor, "profilePictureId");
                    int thumbnailUrlColumn = x.a.a.a.a.D(cursor, "profilePictureThumbnailUrl");
                    int thumbnailIdColumn = x.a.a.a.a.D(cursor, "profilePictureThumbnailId");
                    int invitedAtColumn = x.a.a.a.a.D(cursor, "invitedAt");
                    int activatedAtColumn = x.a.a.a.a.D(cursor, "activatedAt");
                    int deactivatedAtColumn = x.a.a.a.a.D(cursor, "deactivatedAt");
                    int createdAtColumn = x.a.a.a.a.D(cursor, "createdAt");
                    int gdprAcceptedAtColumn = x.a.a.a.a.D(cursor, "gdprAcceptedAt");
                    int isExpiredColumn = x.a.a.a.a.D(cursor, "isExpired");
                    // The list is presized to the row count, so no matching rows gives an empty
                    // list, not null.
                    ArrayList<Member> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idColumn);
                        String email = cursor.getString(emailColumn);
                        String name = cursor.getString(nameColumn);
                        Provider provider = ProviderTypeConverter.fromStringToProvider(cursor.getString(providerColumn));
                        String profilePictureUrl = cursor.getString(profilePictureUrlColumn);
                        String profilePictureId = cursor.getString(profilePictureIdColumn);
                        String thumbnailUrl = cursor.getString(thumbnailUrlColumn);
                        String thumbnailId = cursor.getString(thumbnailIdColumn);
                        // Each timestamp is checked with isNull first, so a NULL column yields a
                        // null Long.
                        Long invitedAt = cursor.isNull(invitedAtColumn) ? null : Long.valueOf(cursor.getLong(invitedAtColumn));
                        Long activatedAt = cursor.isNull(activatedAtColumn) ? null : Long.valueOf(cursor.getLong(activatedAtColumn));
                        Long deactivatedAt = cursor.isNull(deactivatedAtColumn) ? null : Long.valueOf(cursor.getLong(deactivatedAtColumn));
                        Long createdAt = cursor.isNull(createdAtColumn) ? null : Long.valueOf(cursor.getLong(createdAtColumn));
                        Long gdprAcceptedAt = cursor.isNull(gdprAcceptedAtColumn) ? null : Long.valueOf(cursor.getLong(gdprAcceptedAtColumn));
                        // isExpired is read back in three states: NULL gives null, 0 gives false,
                        // and any other integer gives true, so a stored 1 or 2 both give TRUE.
                        Integer isExpiredValue = cursor.isNull(isExpiredColumn) ? null : Integer.valueOf(cursor.getInt(isExpiredColumn));
                        if (isExpiredValue == null) {
                            isExpired = null;
                        } else {
                            isExpired = Boolean.valueOf(isExpiredValue.intValue() != 0);
                        }
                        // The constructor takes fourteen values. fkTripId, hasAccepted and
                        // isLeader are not among them, so they are set after construction.
                        Member member = new Member(id, email, name, provider, profilePictureUrl, profilePictureId, thumbnailUrl, thumbnailId, invitedAt, activatedAt, deactivatedAt, createdAt, gdprAcceptedAt, isExpired);
                        member.setFkTripId(cursor.getString(fkTripIdColumn));
                        // hasAccepted and isLeader are read with getInt without an isNull check
                        // and become booleans by comparison with 0.
                        member.setHasAccepted(cursor.getInt(hasAcceptedColumn) != 0);
                        member.setLeader(cursor.getInt(isLeaderColumn) != 0);
                        arrayList.add(member);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertMembers(List<Member> members, b0.o.d<? super b0.l> continuation) {
        // Inserting is delegated to MemberListInsert, which places the adapter call between c(),
        // m() and h() in the same order that deleteMember uses.
        return y.v.b.a(this.__db, true, new MemberListInsert(this, members), continuation);
    }
}
