/*
 * Calls the accept-terms endpoint and reports the result through a MutableLiveData of Resource:
 * Loading first, then a single Success or Error derived from the HTTP response. AcceptGdprTask
 * wraps the same call as a suspend (CoroutineScope) -> Unit block, so it can be handed to code
 * that launches such blocks.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.api.auth.AuthClient
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.lordevel.iqnautics_android.data.models.ApiResponse
import com.lordevel.iqnautics_android.data.models.Empty
import com.lordevel.iqnautics_android.data.models.ErrorModel
import com.lordevel.iqnautics_android.data.models.Resource
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun acceptGDPR(resultLiveData: MutableLiveData<Resource<Any?>>) {
    resultLiveData.postValue(Resource.Loading())

    val response = AuthClient.getInstance().api.acceptToc()
    // Converts the HTTP response into a Resource, falling back to the error body when there is no usable body
    val result: Resource<Any?> = run {
        val body = response.body()
        if (body != null) {
            // A successful body with no errors wins even when data is present: the data is dropped
            // and only the message is kept, wrapped in Empty.
            if (body.success && body.errors.isEmpty()) {
                return@run Resource.Success(Empty(body.message))
            }
            // Reached only when success is false or errors exist; non-null data still yields
            // Success, ahead of any errors.
            val data = body.data
            if (data != null) {
                return@run Resource.Success(data, body.message)
            }
            if (body.errors.isNotEmpty()) {
                return@run Resource.Error(ErrorModel(errors = body.errors))
            }
            if (body.success && body.data == null) {
                return@run Resource.Success(null, body.message)
            }
        }
        val errorBody = response.errorBody()
        if (errorBody != null) {
            try {
                // string() consumes the error body; JSON holding neither errors nor a non-empty
                // message falls through to the -1 result.
                val errorResponse = Gson().fromJson(errorBody.string(), ApiResponse::class.java)
                if (errorResponse?.errors?.isNotEmpty() == true) {
                    return@run Resource.Error(ErrorModel(errors = errorResponse.errors))
                }
                if (errorResponse?.message?.isNotEmpty() == true) {
                    return@run Resource.Error(ErrorModel(message = errorResponse.message))
                }
            } catch (e: JsonSyntaxException) {
                return@run Resource.Error(ErrorModel(response.code(), response.message()))
            }
        }
        Resource.Error(ErrorModel(-1, response.message()))
    }

    resultLiveData.postValue(result)
}

/**
 * acceptGDPR launched as a coroutine block (Java callers pass a null completion).
 */
class AcceptGdprTask(
    private val resultLiveData: MutableLiveData<Resource<Any?>>,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = acceptGDPR(resultLiveData)
}
