/*
 * A coroutine body that, given a scope, calls fetchTrips and then fetchCurrentTrip on the view
 * model's tripRepository. j makes a fresh instance that stores the scope for l to use. e makes no
 * new instance and makes both calls itself with the scope it is given.
 */
package app.home.map;

@b0.o.j.a.e(
        c = "com.lordevel.iqnautics_android.ui.home.HomeViewModel$updateTrips$1",
        f = "HomeViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class UpdateTripsCoroutine extends b0.o.j.a.h implements b0.r.b.p<v.a.d0_2, b0.o.d<? super b0.l>, Object> {
    public v.a.d0_2 scope;

    public final HomeViewModel viewModel;

    @Override
    public final Object l(Object result) {
        f.e.d.d0.a.g1(result);
        v.a.d0_2 currentScope = this.scope;
        // fetchTrips always runs before fetchCurrentTrip, both here and in e.
        this.viewModel.tripRepository.fetchTrips(currentScope);
        this.viewModel.tripRepository.fetchCurrentTrip(currentScope);
        return b0.l.a;
    }

    @Override
    public final b0.o.d<b0.l> j(Object value, b0.o.d<?> completion) {
        b0.r.c.h.g(completion, "completion");
        UpdateTripsCoroutine coroutine = new UpdateTripsCoroutine(this.viewModel, completion);
        coroutine.scope = (v.a.d0_2) value;
        return (b0.o.d<b0.l>) (b0.o.d) coroutine;
    }

    @Override
    public final Object e(Object value, Object continuation) {
        b0.o.d completion = (b0.o.d) continuation;
        b0.r.c.h.g(completion, "completion");
        HomeViewModel model = this.viewModel;
        // e calls c on the completion before fetching and never assigns this.scope.
        completion.c();
        v.a.d0_2 currentScope = (v.a.d0_2) value;
        f.e.d.d0.a.g1(b0.l.a);
        model.tripRepository.fetchTrips(currentScope);
        model.tripRepository.fetchCurrentTrip(currentScope);
        return b0.l.a;
    }

    public UpdateTripsCoroutine(HomeViewModel viewModel, b0.o.d continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }
}
