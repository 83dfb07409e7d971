/*
 * For each emitted TripWithMembers, starts a TripByIdLoader in the stored scope and passes it the
 * repository, the emitted value and the target y.o.b0_2.
 */
package app.repository;

import com.lordevel.iqnautics_android.data.models.TripWithMembers;

public final class TripsObserver<T> implements y.o.e0_2 {
    public final TripRepository tripsRepository;
    public final v.a.d0_2 scope;
    public final y.o.b0_2 tripsLiveData;

    public TripsObserver(TripRepository tripsRepository, v.a.d0_2 scope, y.o.b0_2 tripsLiveData) {
        this.tripsRepository = tripsRepository;
        this.scope = scope;
        this.tripsLiveData = tripsLiveData;
    }

    @Override
    public void a(Object value) {
        TripWithMembers tripWithMembers = (TripWithMembers) value;
        // Every emission starts a new loader, and earlier loaders are not cancelled here.
        f.e.d.d0.a.s0(this.scope, null, null, new TripByIdLoader(this.tripsRepository, tripWithMembers, this.tripsLiveData, null), 3, null);
    }
}
