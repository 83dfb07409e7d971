/*
 * Declares abstract member storage operations keyed by member id and trip id; each takes a b0.o.d
 * continuation as its last argument and returns Object.
 */
package app.data.dao;

import com.lordevel.iqnautics_android.data.models.Member;

import java.util.List;

public abstract class MemberDao {
    public abstract Object deleteMember(String memberId, String tripId, b0.o.d<? super b0.l> continuation);

    public abstract Object findMembersByTripId(String tripId, b0.o.d<? super List<Member>> continuation);

    public abstract Object insertMembers(List<Member> members, b0.o.d<? super b0.l> continuation);
}
