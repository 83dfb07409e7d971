/*
 * Loads one notification by id from the notifications API and posts loading, success or error
 * states to the given LiveData. run first posts Loading and requires a cached user. It then maps
 * the HTTP response to an intermediate Resource by checking the body's data, errors and success
 * flag, falling back to the error body. A success is validated and combined with the user into a
 * Notification, and every failure on that path is posted as DataMissingError.
 */
package app.repository

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.lordevel.iqnautics_android.data.models.ApiResponse
import com.lordevel.iqnautics_android.data.models.DataMissingError
import com.lordevel.iqnautics_android.data.models.Empty
import com.lordevel.iqnautics_android.data.models.ErrorModel
import com.lordevel.iqnautics_android.data.models.Notification
import com.lordevel.iqnautics_android.data.models.NotificationResponse
import com.lordevel.iqnautics_android.data.models.Resource
import androidx.lifecycle.MutableLiveData
import app.api.notifications.NotificationsClient

class GetNotificationForIdAction(
    private val repository: NotificationsRepository,
    private val liveData: MutableLiveData<Resource<Notification>>,
    private val notificationId: String
) {
    suspend fun run() {
        // postValue is used so run can be called from a background coroutine; observers see
        // Loading before the user lookup and network call.
        liveData.postValue(Resource.Loading())

        // With no cached user, no request is made and the data is reported as missing.
        val user = repository.userDao.getUser() ?: run {
            liveData.postValue(Resource.Error(DataMissingError()))
            return
        }
        val response = NotificationsClient.getInstance().api.getNotification(notificationId)
        val body = response.body()
        // Order matters: data is checked before errors, so a body carrying both is a success. A
        // body with success true and no data yields Success(null), which the when below turns into
        // DataMissingError.
        val resource: Resource<NotificationResponse> = run {
            if (body != null) {
                if (NotificationResponse::class == Empty::class) {
                    return@run Resource.Success(Empty(body.message) as NotificationResponse)
                }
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
            // No usable body: try to read the error details from the error body
            val errorBody = response.errorBody()
            // Example: a 500 whose error body has a non-empty errors list becomes Error with those
            // errors. Empty errors with a message gives a message-only error, and malformed JSON
            // gives the HTTP code and message.
            if (errorBody != null) {
                try {
                    val errorResponse = Gson().fromJson(errorBody.string(), ApiResponse::class.java)
                        ?: return@run Resource.Error(ErrorModel(response.code(), response.message()))
                    if (errorResponse.errors.isNotEmpty()) {
                        return@run Resource.Error(ErrorModel(errors = errorResponse.errors))
                    }
                    if (errorResponse.message.isNotEmpty()) {
                        return@run Resource.Error(ErrorModel(message = errorResponse.message))
                    }
                } catch (e: JsonSyntaxException) {
                    return@run Resource.Error(ErrorModel(response.code(), response.message()))
                }
            }
            // Reached when there is no body and no error body, when the body matched none of the
            // checks, or when the parsed error body had neither errors nor a message; -1 is used
            // instead of the HTTP status.
            Resource.Error(ErrorModel(-1, response.message()))
        }

        // The block above only yields Success or Error, so the else branch posts nothing.
        when (resource) {
            is Resource.Success -> {
                val data = resource.data

                if (data == null) {
                    liveData.postValue(Resource.Error(DataMissingError()))
                    return
                }

                // Invalid data or a failed conversion is reported as missing data.
                if (!data.isValid) {
                    liveData.postValue(Resource.Error(DataMissingError()))
                    return
                }

                // The user read at the start is combined with the response here, and a null
                // conversion counts as missing data.
                val notification = Notification.fromResponse(data, user)
                if (notification == null) {
                    liveData.postValue(Resource.Error(DataMissingError()))
                    return
                }

                liveData.postValue(Resource.Success(notification))
            }

            is Resource.Error -> {
                liveData.postValue(Resource.Error(resource.error))
            }

            else -> {}
        }
    }
}
