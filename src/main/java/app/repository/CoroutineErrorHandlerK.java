/*
 * Posts each uncaught coroutine exception, wrapped as a Resource.Error around a CoroutineError, to
 * a MutableLiveData.
 */
package app.repository;

import kotlin.coroutines.AbstractCoroutineContextElement;
import com.lordevel.iqnautics_android.data.models.CoroutineError;
import com.lordevel.iqnautics_android.data.models.Resource;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorHandlerK extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final androidx.lifecycle.MutableLiveData liveData;

    public CoroutineErrorHandlerK(kotlin.coroutines.CoroutineContext.Key<?> key, androidx.lifecycle.MutableLiveData liveData) {
        super(key);
        this.liveData = liveData;
    }

    @Override
    public void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        b0.r.c.h.g(context, "context");
        b0.r.c.h.g(exception, "exception");
        // postValue can be called from any thread, and the value reaches observers later on the
        // main thread. If several errors are posted before then, only the last one is delivered.
        this.liveData.postValue(new Resource.Error<>(new CoroutineError(exception)));
    }
}
