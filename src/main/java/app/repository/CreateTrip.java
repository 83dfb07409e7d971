package app.repository;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * The coroutine block that creates a trip: runs createTrip (CreateTrip.kt) with its arguments.
 */
@b0.o.j.a.e(
        c = "app.repository.CreateTrip",
        f = "CreateTrip.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CreateTrip extends b0.o.j.a.h implements b0.r.b.p<v.a.d0_2, b0.o.d<? super b0.l>, Object> {
    public v.a.d0_2 scope;
    public int label;
    public final TripRepository repository;
    public final y.o.b0_2 result;
    public final String name;
    public final long startDate;
    public final long endDate;
    public final v.a.d0_2 coroutineScope;
    public final CoroutineExceptionHandler exceptionHandler;

    public CreateTrip(TripRepository repository, y.o.b0_2 result, String name, long startDate, long endDate, v.a.d0_2 coroutineScope, CoroutineExceptionHandler exceptionHandler, b0.o.d completion) {
        super(2, completion);
        this.repository = repository;
        this.result = result;
        this.name = name;
        this.startDate = startDate;
        this.endDate = endDate;
        this.coroutineScope = coroutineScope;
        this.exceptionHandler = exceptionHandler;
    }

    @Override
    public final CreateTrip j(Object value, b0.o.d<?> completion) {
        b0.r.c.h.g(completion, "completion");
        CreateTrip coroutine = new CreateTrip(this.repository, this.result, this.name, this.startDate, this.endDate, this.coroutineScope, this.exceptionHandler, completion);
        coroutine.scope = v.a.d0_2.of((kotlinx.coroutines.CoroutineScope) value);
        return coroutine;
    }

    @Override
    public final Object e(v.a.d0_2 value, b0.o.d<? super b0.l> completion) {
        return this.j(value, completion).l(b0.l.a);
    }

    @Override
    public final Object l(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            f.e.d.d0.a.g1(result);
            this.label = 1;
            Object done = CreateTripKt.createTrip(this.repository, this.result, this.name, this.startDate, this.endDate, this.coroutineScope, this.exceptionHandler, this);
            if (done == suspended) {
                return suspended;
            }
        } else {
            f.e.d.d0.a.g1(result);
        }
        return kotlin.Unit.INSTANCE;
    }
}
