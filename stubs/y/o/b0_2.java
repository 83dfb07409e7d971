// Stand-in for the renamed androidx.lifecycle.MediatorLiveData: a d0_2 (as MediatorLiveData is a
// MutableLiveData) whose sources are held by a real MediatorLiveData, observed while this one is active.
// l is addSource, m removeSource.
package y.o;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public class b0_2<T> extends d0_2<T> {
    private final MediatorLiveData<Object> sources = new MediatorLiveData<>();
    private final Observer<Object> plug = value -> {
    };

    public <S> void l(LiveData<S> source, Observer<? super S> observer) {
        addSource(source, observer);
    }

    public <S> void addSource(LiveData<S> source, Observer<? super S> observer) {
        sources.addSource(source, observer);
    }

    public <S> void m(LiveData<S> source) {
        removeSource(source);
    }

    public <S> void removeSource(LiveData<S> source) {
        sources.removeSource(source);
    }

    @Override
    protected void onActive() {
        sources.observeForever(plug);
    }

    @Override
    protected void onInactive() {
        sources.removeObserver(plug);
    }
}
