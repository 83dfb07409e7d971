/*
 * Fetches pages of notifications from the notifications API, converts them and stores them through
 * the notification DAO. It also sends invite answers to the fleet API and clears stored
 * notifications. Each loader creates a fresh MutableLiveData, launches a coroutine on the IO
 * dispatcher in the caller's scope, posts Loading and then a Success or an Error, and returns the
 * LiveData at once for observing. Raw responses pass through extractModelFromResponse, which maps
 * the body, error body and status into a Resource. Exceptions in the page and invite coroutines go
 * to handlers bound to the same LiveData, so observers receive an Error that wraps the exception.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.fleet.FleetClient
import app.api.notifications.NotificationsClient
import app.data.dao.NotificationDao
import app.data.dao.UserDao
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.lordevel.iqnautics_android.data.models.ApiResponse
import com.lordevel.iqnautics_android.data.models.CoroutineError
import com.lordevel.iqnautics_android.data.models.DataMissingError
import com.lordevel.iqnautics_android.data.models.Empty
import com.lordevel.iqnautics_android.data.models.ErrorModel
import com.lordevel.iqnautics_android.data.models.InviteResponse
import com.lordevel.iqnautics_android.data.models.InviteResponseRequestBody
import com.lordevel.iqnautics_android.data.models.Notification
import com.lordevel.iqnautics_android.data.models.NotificationPageResponse
import com.lordevel.iqnautics_android.data.models.NotificationResponse
import com.lordevel.iqnautics_android.data.models.Page
import com.lordevel.iqnautics_android.data.models.Resource
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import f0.g0 as Response
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class NotificationsRepository constructor(@JvmField val userDao: UserDao, @JvmField val notificationsDao: NotificationDao) {

    /**
     * Keyed as a CoroutineExceptionHandler, so adding it to the launch context installs it. It
     * posts any thrown exception to the page LiveData as a CoroutineError.
     */
    private class PageErrorHandler constructor(
        private val liveData: MutableLiveData<Resource<NotificationPageResponse>>
    ): CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            liveData.postValue(Resource.Error(CoroutineError(exception)))
        }
    }

    /**
     * Does the same job as PageErrorHandler, but for the Resource<Empty> LiveData of an invite
     * reply.
     */
    private class InviteErrorHandler constructor(private val liveData: MutableLiveData<Resource<Empty>>):
        CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler){

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            liveData.postValue(Resource.Error(CoroutineError(exception)))
        }
    }

    // Turns an API response into a Resource, falling back to the error body when the body carries no result
    private inline fun <reified T> extractModelFromResponse(response: Response<ApiResponse<T>>): Resource<T> {
        val body = response.body()
        if (body != null) {
            // Empty results ignore data and succeed whenever a body without errors exists, carrying
            // only the server message.
            if (T::class == Empty::class && body.errors.isEmpty()) {
                return Resource.Success(Empty(body.message) as T)
            }
            // For any type other than Empty, non-null data comes first, so a body that carries
            // both data and errors still yields Success.
            val data = body.data
            if (data != null) {
                return Resource.Success(data, body.message)
            }
            if (body.errors.isNotEmpty()) {
                return Resource.Error(ErrorModel(errors = body.errors))
            }
            // This is reached only when data is null and there are no errors. getNotificationsPage
            // later turns the resulting null-data Success into a DataMissingError. A body with
            // success false falls through to the error-body path.
            if (body.success && body.data == null) {
                return Resource.Success(null, body.message)
            }
        }
        // This is also reached when the body is null. The error body is parsed as an untyped
        // ApiResponse, and its error list is preferred over its message.
        val errorBody = response.errorBody()
        if (errorBody != null) {
            try {
                val errorResponse = Gson().fromJson(errorBody.string(), ApiResponse::class.java)
                if (errorResponse?.errors?.isNotEmpty() == true) {
                    return Resource.Error(ErrorModel(errors = errorResponse.errors))
                }
                if (errorResponse?.message?.isNotEmpty() == true) {
                    return Resource.Error(ErrorModel(message = errorResponse.message))
                }
            } catch (e: JsonSyntaxException) {
                // When the error body is not valid JSON, the HTTP status code and status message
                // are used instead.
                return Resource.Error(ErrorModel(response.code(), response.message()))
            }
        }
        // Code -1 is used when neither part gave an error, for example an error body whose errors
        // and message are both empty.
        return Resource.Error(ErrorModel(-1, response.message()))
    }

    fun getNotificationsPage(scope: CoroutineScope, pageNumber: Int): LiveData<Resource<NotificationPageResponse>>{
        val liveData = MutableLiveData<Resource<NotificationPageResponse>>()
        scope.launch(Dispatchers.IO + PageErrorHandler(liveData)){
            liveData.postValue(Resource.Loading())
            // A stored user is needed for Notification.fromResponse. Without one, the coroutine
            // ends with DataMissingError before any network call.
            val user = userDao.getUser() ?: run {
                liveData.postValue(Resource.Error(DataMissingError()))
                return@launch
            }

            // Requests pages of 10. pageNumber passes straight through, and refreshNotifications
            // sends 1.
            val responseApi = NotificationsClient
                .getInstance()
                .api
                .getAllNotifications(10, pageNumber)
            val responseModel = extractModelFromResponse<Page<NotificationResponse>>(responseApi)
            // extractModelFromResponse returns only Success or Error, so this branch re-posts the
            // error.
            if (responseModel !is Resource.Success){
                if (responseModel is Resource.Error){
                    liveData.postValue(Resource.Error(responseModel.error))
                }
                return@launch
            }
            if (responseModel.data == null){
                liveData.postValue(Resource.Error(DataMissingError()))
                return@launch
            }

            // Items that fail isValid, or for which fromResponse returns null, are dropped. Only
            // the kept ones are inserted and returned.
            val notifications = ArrayList<Notification>()
            for (item in responseModel.data.items){
                if (item.isValid){
                    val notification = Notification.fromResponse(item, user)
                    if (notification != null){
                        notifications.add(notification)
                    }
                }
            }
            // The insert finishes before Success is posted, so observers see the page only after
            // it is stored.
            notificationsDao.insertNotifications(notifications)
            val totalNotifications = responseModel.data.total
            // For example, 10 items with 7 kept gives an invalidTripCount of 3.
            val invalidTripCount = responseModel.data.items.size - notifications.size
            val responsePage = NotificationPageResponse(
                notifications,
                pageNumber,
                totalNotifications,
                invalidTripCount
            )
            liveData.postValue(Resource.Success(responsePage))
        }
        return liveData
    }

    fun respondToInvite(
        scope: CoroutineScope,
        tripId: String,
        isAccepted: Boolean
    ): LiveData<Resource<Empty>>{
        val liveData = MutableLiveData<Resource<Empty>>()
        scope.launch(Dispatchers.IO + InviteErrorHandler(liveData)){
            liveData.postValue(Resource.Loading())
            val responseApi = FleetClient
                .getInstance()
                .api
                .respondToInvite(
                    InviteResponseRequestBody(
                        tripId,
                        if (isAccepted) InviteResponse.ACCEPT else InviteResponse.DECLINE
                    )
                )
            // For Empty, any body without errors is a Success carrying only the server message.
            val responseModel = extractModelFromResponse<Empty>(responseApi)
            liveData.postValue(responseModel)
        }
        return liveData
    }

    fun clearAll(scope: CoroutineScope){
        // No handler and no LiveData are attached, so callers get no signal of completion or
        // failure.
        scope.launch(Dispatchers.IO){
            notificationsDao.clearAll()
        }
    }

    // The names the service and the main screen call these by

    fun refreshNotifications(scope: CoroutineScope) = getNotificationsPage(scope, 1)

    fun loadNotifications(scope: CoroutineScope, pageNumber: Int) = getNotificationsPage(scope, pageNumber)

    /**
     * Casts the untyped LiveData to carry Resource<Notification> and passes it, together with this
     * repository, to GetNotificationForIdAction. It returns the result of that action's run.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getNotificationForId(liveData: MutableLiveData<*>, notificationId: String) =
        GetNotificationForIdAction(this, liveData as MutableLiveData<Resource<Notification>>, notificationId).run()
}
