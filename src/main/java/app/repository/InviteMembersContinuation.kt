/*
 * Invites a trip's skippers by email and reports the outcome through resultLiveData. After posting
 * Loading, it calls the fleet API and turns the response into Success or Error the same way
 * acceptGDPR does. An Error is set at once. A Success is held until a trip source, attached on the
 * main dispatcher, emits something other than Loading: getTripWithMembers for today's trips,
 * observeTrip otherwise. InviteMembersContinuation wraps the call as a suspend (CoroutineScope) ->
 * Unit block.
 */
package app.repository

import androidx.lifecycle.MediatorLiveData
import app.api.fleet.FleetClient
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.lordevel.iqnautics_android.data.models.ApiResponse
import com.lordevel.iqnautics_android.data.models.Contact
import com.lordevel.iqnautics_android.data.models.DataMissingError
import com.lordevel.iqnautics_android.data.models.Empty
import com.lordevel.iqnautics_android.data.models.ErrorModel
import com.lordevel.iqnautics_android.data.models.InviteSkippersRequestBody
import com.lordevel.iqnautics_android.data.models.Resource
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

suspend fun TripRepository.inviteMembers(
    resultLiveData: y.o.b0_2<Resource<Any?>>,
    skippers: ArrayList<Contact>,
    tripId: String,
    inviteEveryMessage: String?,
    coroutineScope: CoroutineScope,
    exceptionHandler: CoroutineExceptionHandler
) {
    resultLiveData.postValue(Resource.Loading())
    userDao.getUser()
    // Only each contact's email is sent; an empty skippers list yields an empty email list, not an
    // early return.
    val inviteBody = InviteSkippersRequestBody(tripId, inviteEveryMessage, ArrayList(skippers.map { it.email }))
    val response = FleetClient.getInstance().api.inviteSkippers(inviteBody)
    // Converts the HTTP response into a Resource, falling back to the error body when there is no usable body
    val result: Resource<Any?> = run {
        val body = response.body()
        if (body != null) {
            if (body.success && body.errors.isEmpty()) {
                return@run Resource.Success(Empty(body.message))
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
        val errorBody = response.errorBody()
        if (errorBody != null) {
            try {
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

    if (result is Resource.Success) {
        val tripData = tripDao.getTripById(tripId)
        // A successful invite for a trip missing from the local database throws here, after the
        // server has already accepted the invite; the exception propagates out of this suspend
        // function.
        tripData ?: throw Exception("Expected trip not null")

        if (tripData.isToday) {
            // Launched on Dispatchers.Main so that addSource and the value assignments below run
            // on the main thread; failures inside go to exceptionHandler, not to this function's
            // caller.
            coroutineScope.launch(Dispatchers.Main + exceptionHandler) {
                resultLiveData.addSource(getTripWithMembers(coroutineScope)) { tripWithMembers ->
                    when (tripWithMembers) {
                        is Resource.Loading -> Unit
                        is Resource.Success -> {
                            // The source is never removed, so each later non-Loading emission sets
                            // the value again; here a Success carrying null data replaces the
                            // invite result with DataMissingError.
                            if (tripWithMembers.data == null) {
                                resultLiveData.value = Resource.Error(DataMissingError())
                            } else {
                                resultLiveData.value = result
                            }
                        }
                        else -> {
                            // Any other non-Loading emission, such as an Error from the trip
                            // source, still delivers the successful invite result.
                            resultLiveData.value = result
                        }
                    }
                }
            }

        } else {
            coroutineScope.launch(Dispatchers.Main + exceptionHandler) {
                resultLiveData.addSource(observeTrip(tripData.id, coroutineScope)) { trip ->
                    when (trip) {
                        is Resource.Loading -> Unit
                        else -> {
                            // Every non-Loading emission from observeTrip, whether Success or not,
                            // delivers the invite result; the trip data itself is not checked.
                            resultLiveData.value = result
                        }
                    }
                }
            }
        }
    } else if (result is Resource.Error) {
        // Errors are set directly, with no wait on any trip source.
        resultLiveData.value = result
    }

}

/**
 * inviteMembers launched as a coroutine block (Java callers pass a null completion).
 */
class InviteMembersContinuation(
    private val repository: TripRepository,
    private val resultLiveData: y.o.b0_2<Resource<Any?>>,
    private val skippers: ArrayList<Contact>,
    private val tripId: String,
    private val inviteEveryMessage: String?,
    private val coroutineScope: CoroutineScope,
    private val exceptionHandler: CoroutineExceptionHandler,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope passed to invoke is not used; the coroutineScope captured at construction is
     * forwarded instead.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        repository.inviteMembers(resultLiveData, skippers, tripId, inviteEveryMessage, coroutineScope, exceptionHandler)
}
