package app.addmembers;

import android.content.Context;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The coroutine block that loads the device's contacts into the contacts table:
 * loadLocalContacts (LoadContactsCoroutine.kt) in the launching scope.
 */
@b0.o.j.a.e(
        c = "app.addmembers.LoadContactsCoroutine",
        f = "LoadContactsCoroutine.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LoadContactsCoroutine extends b0.o.j.a.h implements b0.r.b.p<v.a.d0_2, b0.o.d<? super b0.l>, Object> {
    public v.a.d0_2 scope;
    public int label;
    public final AddMembersViewModel viewModel;
    public final Context context;

    public LoadContactsCoroutine(AddMembersViewModel viewModel, Context context, b0.o.d completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final LoadContactsCoroutine j(Object value, b0.o.d<?> completion) {
        b0.r.c.h.g(completion, "completion");
        LoadContactsCoroutine coroutine = new LoadContactsCoroutine(this.viewModel, this.context, completion);
        coroutine.scope = v.a.d0_2.of((kotlinx.coroutines.CoroutineScope) value);
        return coroutine;
    }

    @Override
    public final Object e(Object value, Object completion) {
        return this.j(value, (b0.o.d) completion).l(b0.l.a);
    }

    @Override
    public final Object l(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        f.e.d.d0.a.g1(result);
        if (this.label == 0) {
            this.label = 1;
            if (LoadContactsCoroutineKt.loadLocalContacts(this.scope, this.viewModel, this.context, this) == suspended) {
                return suspended;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
