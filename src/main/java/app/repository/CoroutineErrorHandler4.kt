/*
 * Used as a coroutine context element: when a coroutine fails with an uncaught exception, the
 * exception is wrapped as a CoroutineError and posted as a Resource.Error to the held LiveData.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import com.lordevel.iqnautics_android.data.models.CoroutineError
import com.lordevel.iqnautics_android.data.models.Resource
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CoroutineErrorHandler4(private val liveData: MutableLiveData<Resource<Any>>) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // postValue, not setValue, is used because the handler runs on whatever thread the failing
        // coroutine used.
        liveData.postValue(
            Resource.Error(
                CoroutineError(
                    exception
                )
            )
        )
    }
}
