/*
 * Creates a trip by first posting Loading to result, then sending a create-fleet request and
 * mapping its body or error body to a Resource. Errors, missing data and overlap reports are
 * posted directly. A created trip instead subscribes result to the repository's today-trip or
 * trip-by-id source, on Dispatchers.Main with exceptionHandler. Non-loading values from that
 * source are forwarded with the create response's message. CreateTrip stores these arguments so
 * the same call can run as a suspend block.
 */
package app.repository

import androidx.lifecycle.MediatorLiveData
import app.api.fleet.FleetClient
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.lordevel.iqnautics_android.data.models.ApiResponse
import com.lordevel.iqnautics_android.data.models.CreateFlotillaRequestBody
import com.lordevel.iqnautics_android.data.models.CreateFlotillaResponse
import com.lordevel.iqnautics_android.data.models.DataMissingError
import com.lordevel.iqnautics_android.data.models.ErrorModel
import com.lordevel.iqnautics_android.data.models.OverlappingTripsError
import com.lordevel.iqnautics_android.data.models.Resource
import com.lordevel.iqnautics_android.data.models.Trip
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

suspend fun createTrip(
    repository: TripRepository,
    result: y.o.b0_2<Resource<Trip>>,
    name: String,
    startDate: Long,
    endDate: Long,
    coroutineScope: CoroutineScope,
    exceptionHandler: CoroutineExceptionHandler
) {
    // Posting Loading first lets observers show progress during the request. postValue is used
    // because this function may run off the main thread.
    result.postValue(Resource.Loading())

    val apiResponse = FleetClient.getInstance().api.createFleet(
        CreateFlotillaRequestBody(
            name = name,
            startTime = startDate,
            endTime = endDate
        )
    )

    // Map the HTTP response (body or error body) to a Resource
    val response: Resource<CreateFlotillaResponse> = run {
        val body = apiResponse.body()
        // The checks run in order, so data wins over errors. For example, data null with errors
        // ["x"] gives Error, while success with no data and no errors gives Success(null).
        if (body != null) {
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
        // This is reached when the body is null or matched no case. For example, success false
        // with no data and no errors ends up here.
        val errorBody = apiResponse.errorBody()
        if (errorBody != null) {
            try {
                // If Gson yields null for the error text, the HTTP code and message are reported
                // instead.
                val errorResponse = Gson().fromJson(errorBody.string(), ApiResponse::class.java)
                    ?: return@run Resource.Error(ErrorModel(apiResponse.code(), apiResponse.message()))
                if (errorResponse.errors.isNotEmpty()) {
                    return@run Resource.Error(ErrorModel(errors = errorResponse.errors))
                }
                // If both errors and message are empty, control falls through to the -1 fallback
                // below.
                if (errorResponse.message.isNotEmpty()) {
                    return@run Resource.Error(ErrorModel(message = errorResponse.message))
                }
            } catch (e: JsonSyntaxException) {
                return@run Resource.Error(ErrorModel(apiResponse.code(), apiResponse.message()))
            }
        }
        // Final fallback uses code -1 when neither the body nor the error body gave a usable
        // result.
        Resource.Error(ErrorModel(-1, apiResponse.message()))
    }

    if (response is Resource.Error) {
        result.postValue(Resource.Error(response.error))
    }
    // Success with null data (from the success-without-data case) is reported as DataMissingError.
    if (response is Resource.Success) {
        if (response.data == null) {
            result.postValue(Resource.Error(DataMissingError()))
            return
        }

        // Overlaps are checked before the trip, so a response carrying both is reported as
        // overlapping.
        val overlapping = response.data.overlaps
        if (overlapping != null) {
            result.postValue(Resource.Error(OverlappingTripsError(overlapping)))
            return
        }

        val trip = response.data.trip
        if (trip != null) {
            if (trip.isToday) {
                // launch returns at once, so createTrip finishes before any repository value
                // reaches result.
                coroutineScope.launch(Dispatchers.Main + exceptionHandler) {
                    // Loading emissions are skipped because result already shows Loading. A
                    // Success with null data becomes DataMissingError.
                    result.addSource(repository.getTodayTrip(coroutineScope)) {
                        if (it !is Resource.Loading) {
                            if (it is Resource.Success && it.data == null) {
                                result.postValue(Resource.Error(DataMissingError()))
                            } else {
                                if (it is Resource.Success) {
                                    // The repository's message is replaced with the create
                                    // response's message.
                                    it.message = response.message
                                }
                                result.postValue(it)
                            }
                        }
                    }
                }
            } else {
                coroutineScope.launch(Dispatchers.Main + exceptionHandler) {
                    // Unlike the today path, a Success with null data is forwarded unchanged.
                    result.addSource(repository.getTripById(trip.id, coroutineScope)) {
                        if (it !is Resource.Loading) {
                            if (it is Resource.Success) {
                                it.message = response.message
                            }
                            result.postValue(it)
                        }
                    }
                }
            }
        } else {
            // Success data with neither overlaps nor a trip counts as missing data.
            result.postValue(Resource.Error(DataMissingError()))
        }
    }
}

/**
 * createTrip launched as a coroutine block (Java callers pass a null completion).
 */
class CreateTrip(
    private val repository: TripRepository,
    private val result: y.o.b0_2<Resource<Trip>>,
    private val name: String,
    private val startDate: Long,
    private val endDate: Long,
    private val coroutineScope: CoroutineScope,
    private val exceptionHandler: CoroutineExceptionHandler,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    /**
     * Passes the stored fields to createTrip, so each invocation sends the same request. The
     * stored coroutineScope is used rather than the scope argument.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        createTrip(repository, result, name, startDate, endDate, coroutineScope, exceptionHandler)
}
