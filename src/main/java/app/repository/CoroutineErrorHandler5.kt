/*
 * Forwards uncaught coroutine exceptions to a LiveData by wrapping each Throwable in a
 * CoroutineError inside Resource.Error. It is installed through CoroutineExceptionHandler.Key.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import com.lordevel.iqnautics_android.data.models.CoroutineError
import com.lordevel.iqnautics_android.data.models.Resource
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CoroutineErrorHandler5(private val liveData: MutableLiveData<Resource<Any>>) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Several errors posted before the main thread runs collapse into one delivery of the
        // latest error.
        liveData.postValue(
            Resource.Error(
                CoroutineError(
                    exception
                )
            )
        )
    }
}
