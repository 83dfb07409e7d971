package app.repository;

import androidx.lifecycle.MediatorLiveData;

import com.lordevel.iqnautics_android.data.models.Contact;

import java.util.ArrayList;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine block that sends the invitations: TripRepository.inviteMembers
 * (InviteMembersContinuation.kt) with its arguments. A null message sends the trip's own invitation.
 */
@b0.o.j.a.e(
        c = "app.repository.InviteMembersContinuation",
        f = "InviteMembersContinuation.kt",
        l = {},
        m = "invokeSuspend"
)
public final class InviteMembersContinuation extends b0.o.j.a.h implements b0.r.b.p<v.a.d0_2, b0.o.d<? super b0.l>, Object> {
    public v.a.d0_2 scope;
    public int label;
    public final TripRepository repository;
    public final MediatorLiveData resultLiveData;
    public final ArrayList<Contact> skippers;
    public final String tripId;
    public final String message;
    public final CoroutineScope coroutineScope;
    public final CoroutineExceptionHandler exceptionHandler;

    public InviteMembersContinuation(TripRepository repository, MediatorLiveData resultLiveData, ArrayList<Contact> skippers, String tripId, String message, CoroutineScope coroutineScope, CoroutineExceptionHandler exceptionHandler, b0.o.d completion) {
        super(2, completion);
        this.repository = repository;
        this.resultLiveData = resultLiveData;
        this.skippers = skippers;
        this.tripId = tripId;
        this.message = message;
        this.coroutineScope = coroutineScope;
        this.exceptionHandler = exceptionHandler;
    }

    @Override
    public final InviteMembersContinuation j(Object value, b0.o.d<?> completion) {
        b0.r.c.h.g(completion, "completion");
        InviteMembersContinuation coroutine = new InviteMembersContinuation(this.repository, this.resultLiveData, this.skippers, this.tripId, this.message, this.coroutineScope, this.exceptionHandler, completion);
        coroutine.scope = v.a.d0_2.of((CoroutineScope) value);
        return coroutine;
    }

    @Override
    public final Object e(v.a.d0_2 value, b0.o.d<? super b0.l> completion) {
        return this.j(value, completion).l(b0.l.a);
    }

    @Override
    public final Object l(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        f.e.d.d0.a.g1(result);
        if (this.label == 0) {
            this.label = 1;
            if (InviteMembersContinuationKt.inviteMembers(this.repository, this.resultLiveData, this.skippers, this.tripId, this.message, this.coroutineScope, this.exceptionHandler, this) == suspended) {
                return suspended;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
