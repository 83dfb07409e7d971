/*
 * Sends an edit of a trip's name and start and end times to the fleet API and reports the outcome
 * through liveData. run first posts Loading, then maps the HTTP response to a Resource: a non-null
 * body gives Success or Error, and otherwise the error body is parsed with Gson, with a code -1
 * error as the last resort. A Success with no data, with overlaps or with no trip is posted as an
 * error. Otherwise a coroutine on the main dispatcher attaches the refreshed or fetched trip as a
 * source of liveData and carries the edit's message over to it.
 */
package app.repository

import app.api.fleet.FleetClient
import androidx.lifecycle.MediatorLiveData
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.lordevel.iqnautics_android.data.models.ApiResponse
import com.lordevel.iqnautics_android.data.models.CreateFlotillaResponse
import com.lordevel.iqnautics_android.data.models.DataMissingError
import com.lordevel.iqnautics_android.data.models.EditFlotillaRequestBody
import com.lordevel.iqnautics_android.data.models.Empty
import com.lordevel.iqnautics_android.data.models.ErrorModel
import com.lordevel.iqnautics_android.data.models.OverlappingTripsError
import com.lordevel.iqnautics_android.data.models.Resource
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * name, startTime and endTime are nullable and go into the request body as given; coroutineScope
 * is used for the follow-up launches and is also handed to refreshTrip and fetchTrip.
 */
class EditTrip(
    private val repository: TripRepository,
    private val liveData: y.o.b0_2<Resource<Any>>,
    private val tripId: String,
    private val name: String?,
    private val startTime: Long?,
    private val endTime: Long?,
    private val coroutineScope: CoroutineScope,
    private val exceptionHandler: CoroutineExceptionHandler,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    // Launched as a coroutine block (Java callers pass a null completion)
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Posted: the job runs on a background dispatcher.
        liveData.postValue(Resource.Loading())

        // The edit call suspends until the response arrives, and the run block below maps it to a
        // Resource; each branch leaves through return@run, so result holds the mapped value.
        val result = FleetClient.getInstance().api.editFleet(
            EditFlotillaRequestBody(
                tripId,
                name,
                startTime,
                endTime
            ),
        ).run {
            val body = body()
            val errorBody = errorBody()

            if (body != null) {
                // This compares two fixed class references, so the Empty branch is taken only when
                // they are equal; in every other case body.data decides the outcome.
                if (CreateFlotillaResponse::class == Empty::class) {
                    @Suppress("UNCHECKED_CAST")
                    return@run Resource.Success(
                        data = Empty(body.message) as CreateFlotillaResponse
                    )
                } else {
                    val data = body.data
                    if (data != null) {
                        return@run Resource.Success(data = data, message = body.message)
                    } else {
                        // With no data, a non-empty errors list takes precedence over the success
                        // flag; if errors are empty and success is false, control falls through to
                        // the errorBody check and then to the generic error.
                        if (body.errors.isNotEmpty()) {
                            return@run Resource.Error(
                                error = ErrorModel(
                                    errors = body.errors
                                )
                            )
                        } else if (body.success && body.data == null) {
                            // A successful body with null data becomes Success(null), which the
                            // check after the mapping then posts as DataMissingError.
                            return@run Resource.Success(
                                data = null,
                                message = body.message
                            )
                        }
                    }
                }
            }
            if (errorBody != null) {
                try {
                    // A null model, or one with neither errors nor a message, falls through to the
                    // code -1 error below.
                    val errorModel = Gson().fromJson(errorBody.string(), ApiResponse::class.java)
                    if (errorModel?.errors?.isNotEmpty() == true) {
                        return@run Resource.Error(
                            error = ErrorModel(
                                errors = errorModel.errors
                            )
                        )
                    } else if (errorModel?.message?.isNotEmpty() == true) {
                        return@run Resource.Error(
                            error = ErrorModel(
                                message = errorModel.message
                            )
                        )
                    }
                } catch (e: JsonSyntaxException) {
                    // Malformed JSON keeps the HTTP status code and message from the raw response,
                    // instead of -1.
                    return@run Resource.Error(
                        error = ErrorModel(
                            code = this.raw().code,
                            message = this.raw().message
                        )
                    )
                }
            }

            // Reached when neither the body nor the error body produced a result; the code is -1
            // rather than the HTTP status.
            Resource.Error(
                error = ErrorModel(
                    code = -1,
                    message = this.raw().message
                )
            )
        }

        if (result is Resource.Success) {
            // Either result.data and/or result.data?.trip could be null
            val data = result.data

            // If data is null, then we give up..
            if (data == null) {
                liveData.postValue(Resource.Error(
                    error = DataMissingError()
                ))
                return
            }

            // Overlaps are checked before the trip, so a response carrying both is reported as
            // OverlappingTripsError.
            val overlaps = data.overlaps
            // Handle overlapping trips
            if (overlaps != null) {
                liveData.postValue(Resource.Error(
                    error = OverlappingTripsError(overlaps)
                ))
                return
            }

            val tripModel = data.trip

            // With a null trip, the data is reported as missing.
            if (tripModel != null) {
                // Trips with isToday set are reloaded through refreshTrip, and other trips through
                // fetchTrip with the trip's id; both results are attached as a source of liveData.
                if (tripModel.isToday) {
                    // The block runs on Dispatchers.Main, so liveData is set through value here,
                    // unlike the postValue calls earlier; a failure thrown inside the launch goes
                    // to exceptionHandler.
                    coroutineScope.launch(Dispatchers.Main + exceptionHandler) {
                        liveData.addSource(repository.refreshTrip(coroutineScope)) { tripResult ->
                            when {
                                // Loading from the refresh is not forwarded, so liveData keeps
                                // whatever value it already holds.
                                tripResult is Resource.Loading -> {
                                }
                                // Unlike the fetch branch below, a refresh that succeeds without
                                // data is turned into DataMissingError.
                                tripResult is Resource.Success && tripResult.data == null -> {
                                    liveData.value =
                                        Resource.Error(DataMissingError())
                                }
                                else -> {
                                    // If refresh is successful,
                                    // the set message from edit call so it can be displayed
                                    if (tripResult is Resource.Success) {
                                        // result.message is the message of the edit response, so
                                        // the refreshed trip is delivered with the edit's message.
                                        tripResult.message = result.message
                                    }
                                    liveData.value = tripResult
                                }
                            }
                        }
                    }

                } else {
                    coroutineScope.launch(Dispatchers.Main + exceptionHandler) {
                        liveData.addSource(
                            repository.fetchTrip(tripModel.id, coroutineScope)
                        ) { fetchResult ->
                            when {
                                fetchResult is Resource.Loading -> {
                                }
                                else -> {
                                    // If fetch is successful,
                                    // manually set the message from edit call so it can be displayed
                                    if (fetchResult is Resource.Success) {
                                        fetchResult.message = result.message
                                    }
                                    // Errors from fetchTrip, and a Success with null data, are
                                    // forwarded unchanged.
                                    liveData.value = fetchResult
                                }
                            }
                        }
                    }
                }
            } else {
                // A null trip is reported in the same way as null data.
                liveData.postValue(Resource.Error(
                    error = DataMissingError()
                ))
            }
        } else {
            // Here result can only be one of the Error values built by the mapping above, and it
            // is posted unchanged.
            liveData.postValue(result)
        }
    }
}
