// Stand-in for the renamed androidx.lifecycle.MediatorLiveData: l is addSource, m removeSource, and the
// MutableLiveData members of d0_2.
package y.o;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public class b0_2<T> extends MediatorLiveData<T> {
    public <S> void l(LiveData<S> source, Observer<? super S> observer) {
        addSource(source, observer);
    }

    public <S> void m(LiveData<S> source) {
        removeSource(source);
    }

    public void i(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }

    public T d() {
        return getValue();
    }

    public void f(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
