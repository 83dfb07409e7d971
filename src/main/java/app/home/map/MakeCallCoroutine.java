/*
 * A coroutine body that builds a LiveData source from a FetchOtherBoats block over the view
 * model's pendingCoordinates and attaches it to otherBoats through l, together with a callback. e
 * and j each make a fresh instance bound to the given completion and store the scope on it. e then
 * runs l at once, while j only returns the instance.
 */
package app.home.map;

import androidx.lifecycle.LiveData;

import app.repository.EmptyHolder;
import app.repository.FetchOtherBoats;

import java.util.ArrayList;
import java.util.Collection;

@b0.o.j.a.e(
        c = "com.lordevel.iqnautics_android.ui.home.HomeViewModel$makeCall$2",
        f = "HomeViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class MakeCallCoroutine extends b0.o.j.a.h implements b0.r.b.p<v.a.d0_2, b0.o.d<? super b0.l>, Object> {
    public v.a.d0_2 scope;
    public final HomeViewModel viewModel;

    @Override
    public final Object e(Object value, Object continuation) {
        b0.o.d completion = (b0.o.d) continuation;
        b0.r.c.h.g(completion, "completion");
        MakeCallCoroutine coroutine = new MakeCallCoroutine(this.viewModel, completion);
        coroutine.scope = (v.a.d0_2) value;
        return coroutine.l(b0.l.a);
    }

    @Override
    public final Object l(Object result) {
        f.e.d.d0.a.g1(result);
        b0.r.c.h.g("Setting source.", "message");
        EmptyHolder repository = this.viewModel.baseRepository;
        // pendingCoordinates is read once per run, so the block works with the coordinates current
        // at that moment; a null repository makes throw null raise NullPointerException.
        AreaCoordinates coordinates = this.viewModel.pendingCoordinates;
        if (repository == null) {
            throw null;
        }
        b0.r.c.h.g(coordinates, "coordinates");
        FetchOtherBoats block = new FetchOtherBoats(repository, coordinates, null);
        b0.o.h context = b0.o.h.e;
        b0.r.c.h.g(context, "context");
        b0.r.c.h.g(block, "block");
        // Each run of l creates a new block and a new source, so repeated calls never share one.
        LiveData source = new y.o.h<>(context, 5000L, block);
        // Publishes a non-empty result to otherBoats, then detaches the source.
        this.viewModel.otherBoats.l(source, new y.o.e0_2() {
            @Override
            public void a(Object value) {
                Collection boats = (ArrayList) value;
                // Both null and an empty list count as empty: for a null value i is skipped, but
                // m(source) still runs.
                boolean isEmpty = boats == null || boats.isEmpty();

                if (!isEmpty) {
                    ((y.o.d0_2) MakeCallCoroutine.this.viewModel.otherBoats).i(boats);
                }

                MakeCallCoroutine.this.viewModel.otherBoats.m(source);
            }
        });
        return b0.l.a;
    }

    public MakeCallCoroutine(HomeViewModel viewModel, b0.o.d continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final b0.o.d<b0.l> j(Object value, b0.o.d<?> completion) {
        b0.r.c.h.g(completion, "completion");
        MakeCallCoroutine coroutine = new MakeCallCoroutine(this.viewModel, completion);
        coroutine.scope = (v.a.d0_2) value;
        return (b0.o.d<b0.l>) (b0.o.d) coroutine;
    }
}
