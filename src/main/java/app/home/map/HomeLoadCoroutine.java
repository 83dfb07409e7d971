/*
 * Coroutine body that asks the home fragment's view model to fetch other boats for the map's
 * current viewport. create makes a new instance tied to the same FragmentInitObserver and records
 * the scope. invoke builds one that way and runs invokeSuspend at once with Unit. The body has no
 * suspension point, so it finishes in one step and returns Unit.
 */
package app.home.map;

import com.lordevel.iqnautics_android.ui.home.HomeFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class HomeLoadCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super kotlin.Unit>, Object> {
    public final FragmentInitObserver parent;
    public CoroutineScope scope;

    public HomeLoadCoroutine(FragmentInitObserver fragmentInitObserver, Continuation continuation) {
        super(2, continuation);
        this.parent = fragmentInitObserver;
    }

    @Override
    public final Continuation<kotlin.Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkParameterIsNotNull(continuation, "completion");
        HomeLoadCoroutine homeLoadCoroutine = new HomeLoadCoroutine(this.parent, continuation);
        homeLoadCoroutine.scope = (CoroutineScope) obj;
        return (Continuation) homeLoadCoroutine;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super kotlin.Unit> continuation) {
        return ((HomeLoadCoroutine) (Continuation) create(coroutineScope, continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        f.e.d.d0.a.g1(obj);
        // The viewport is read when the body runs, not when the coroutine is built;
        // getMapBoxHelper throws if the helper was never assigned.
        HomeFragment.getViewModel(this.parent.fragment).fetchOtherBoats(this.parent.fragment.getMapBoxHelper().getViewport());
        return kotlin.Unit.INSTANCE;
    }
}
