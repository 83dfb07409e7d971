/*
 * Asks the notifications API to mark notifications as read and posts the result to the live data
 * as a Resource. It posts Loading first. The HTTP response is then turned into a Success or Error
 * by a labeled run block whose branches return early. It tries the response body first, then the
 * error body parsed as ApiResponse JSON, and finally a generic error. Only a Success changes the
 * local database, and the final Resource is posted after that.
 */
package app.repository

import app.api.notifications.NotificationsClient
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.lordevel.iqnautics_android.data.models.ApiResponse
import com.lordevel.iqnautics_android.data.models.Empty
import com.lordevel.iqnautics_android.data.models.ErrorModel
import com.lordevel.iqnautics_android.data.models.Resource
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Marks all notifications as read
 */
class MarkNotificationReadTask(
    private val notificationsRepository: NotificationsRepository,
    private val notificationsLiveData: MutableLiveData<Resource<*>>,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    // Launched as a coroutine block (Java callers pass a null completion)
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        notificationsLiveData.postValue(Resource.Loading<Empty>())

        val response = NotificationsClient.getInstance()
            .api
            .updateNotifications()

        val body = response.body()
        // Branch order decides the outcome: a body with success true and an empty errors list
        // becomes Success carrying only the message, even if data is present. Data is passed
        // through only when that first branch fails, e.g. success false, no errors and non-null
        // data gives Success(data, message).
        val result: Resource<*> = run handle@{
            if (body != null) {
                when {
                    body.success && body.errors.isEmpty() -> return@handle Resource.Success(
                        data = Empty(body.message)
                    )
                    body.data != null -> return@handle Resource.Success(data = body.data, message = body.message)
                    body.errors.isNotEmpty() -> return@handle Resource.Error<Empty>(
                        error = ErrorModel(errorFields = body.errors)
                    )
                    body.success && body.data == null -> return@handle Resource.Success(
                        data = null,
                        message = body.message
                    )
                }
            }
            // Reached when the body is null or matched no branch, e.g. success false with null
            // data and no errors; the server's error payload is then read as ApiResponse JSON.
            response.errorBody()?.let { responseBody ->
                try {
                    val errResponse = Gson().fromJson(
                        responseBody.string(), ApiResponse::class.java
                    )
                    when {
                        errResponse?.errors?.isNotEmpty() == true -> {
                            return@handle Resource.Error<Empty>(
                                error = ErrorModel(errorFields = errResponse.errors)
                            )
                        }
                        errResponse?.message?.isNotEmpty() == true -> {
                            return@handle Resource.Error<Empty>(
                                error = ErrorModel(errorMessage = errResponse.message)
                            )
                        }
                        else -> Unit
                    }
                } catch (e: JsonSyntaxException) {
                    // Malformed error JSON keeps the HTTP status code and reason phrase, so the
                    // caller still gets something to show.
                    return@handle Resource.Error<Empty>(
                        error = ErrorModel(
                            errorCode = response.code(),
                            errorMessage = response.message()
                        )
                    )
                }
            }
            // Fallback when there is no error body or it parsed without errors or a message; -1
            // stands in the code slot because no status was taken from the response here.
            Resource.Error<Empty>(
                error = ErrorModel(errorCode = -1, errorMessage = response.message())
            )
        }

        // The local rows are marked read only after the server confirms, so a failed request
        // leaves local read flags matching the server.
        if (result is Resource.Success<*>) {
            // Update locally
            notificationsRepository.userDao.updateReadAllNotifications()
        }

        notificationsLiveData.postValue(result)
    }
}
