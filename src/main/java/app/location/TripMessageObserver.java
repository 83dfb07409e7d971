/*
 * Passes each value from the respondToInvite chain to the parent's messageLiveData.i. It then
 * calls messageLiveData.m with that same chain's LiveData.
 */
package app.location;

import androidx.lifecycle.LiveData;

import y.o.e0_2;

public final class TripMessageObserver<T> implements e0_2 {
    public final LiveData data;
    public final TripFetchObserver parent;

    @Override
    public void a(Object o) {
        this.parent.messageLiveData.i(o);
        this.parent.messageLiveData.m(this.data);
    }

    public TripMessageObserver(LiveData data, TripFetchObserver parent) {
        this.data = data;
        this.parent = parent;
    }
}
