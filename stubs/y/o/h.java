// Stand-in for the renamed androidx.lifecycle.CoroutineLiveData (the liveData { } builder): the values the block
// emits while the live data is observed, from androidx.lifecycle's own liveData(context, timeoutInMs, block).
package y.o;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.MediatorLiveData;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public class h<T> extends MediatorLiveData<T> {
    public h(CoroutineContext context, long timeoutInMs, Function2 block) {
        addSource(CoroutineLiveDataKt.liveData(context, timeoutInMs, block), this::setValue);
    }
}
