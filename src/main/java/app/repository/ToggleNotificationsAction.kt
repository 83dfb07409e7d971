/*
 * Asks the server to toggle the push notification setting, mirrors the outcome into the local user
 * store and posts progress and result to LiveData. The class is itself a suspend function of
 * CoroutineScope, so it can be passed straight to a coroutine builder, and invoke delegates to
 * run. run maps the response in the same order as GetNotificationForIdAction: body data, errors,
 * success flag, then the error body. On success it stores the server's flag, and on error it
 * stores the inverse of the requested value.
 */
package app.repository

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.lordevel.iqnautics_android.data.models.ApiResponse
import com.lordevel.iqnautics_android.data.models.DataMissingError
import com.lordevel.iqnautics_android.data.models.Empty
import com.lordevel.iqnautics_android.data.models.ErrorModel
import com.lordevel.iqnautics_android.data.models.PushNotificationToggleResponse
import com.lordevel.iqnautics_android.data.models.Resource
import androidx.lifecycle.MutableLiveData
import app.api.notifications.NotificationsClient
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ToggleNotificationsAction(
    private val repository: UserRepository,
    private val liveData: MutableLiveData<Resource<PushNotificationToggleResponse>>,
    private val enabled: Boolean,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    // Launched as a coroutine block (Java callers pass a null completion)
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        liveData.postValue(Resource.Loading())

        // The request takes no argument; enabled only affects what is written locally afterwards.
        val response = NotificationsClient.getInstance().api.toggleNotificationSetting()
        val body = response.body()
        val resource: Resource<PushNotificationToggleResponse> = run {
            if (body != null) {
                if (PushNotificationToggleResponse::class == Empty::class) {
                    return@run Resource.Success(Empty(body.message) as PushNotificationToggleResponse)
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
            if (errorBody != null) {
                try {
                    val errorResponse = Gson().fromJson(errorBody.string(), ApiResponse::class.java)
                    // The ?. chains cover a null result from fromJson, such as an empty error
                    // body. If neither check matches, control falls through to the -1 error below.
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

        when (resource) {
            is Resource.Success -> {
                val data = resource.data

                if (data == null) {
                    liveData.postValue(Resource.Error(DataMissingError()))
                } else {
                    // Example: with enabled = true, a server isEnabled of false stores false, and
                    // a null isEnabled stores true.
                    val flag = data.isEnabled ?: enabled
                    repository.userDao.updatePushNotificationsToggle(flag)

                    liveData.postValue(resource)
                }
            }

            is Resource.Error -> {
                // Any error stores the opposite of the requested value. For example, a failed
                // attempt to enable stores false, and the Error itself is posted unchanged.
                repository.userDao.updatePushNotificationsToggle(!enabled)

                liveData.postValue(resource)
            }

            else -> liveData.postValue(resource)
        }
    }
}
