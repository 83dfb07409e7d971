/*
 * Runs place searches on the IO dispatcher and reports their state as LiveData, and stores chosen
 * places as recent searches. Each searchPlaces call creates its own LiveData and posts to it from
 * the launched coroutine, so the caller must observe the returned object. The suspend wrapper
 * passes call's argument as the API method's last parameter.
 */
package app.mapsearch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.geocode.GeocodeApi
import app.api.geocode.GeocodeClient
import app.repository.AddToRecentsJob
import app.repository.LocalDataSource
import app.repository.call
import com.lordevel.iqnautics_android.data.models.ApiResponse
import com.lordevel.iqnautics_android.data.models.ErrorModel
import com.lordevel.iqnautics_android.data.models.MapLocation
import com.lordevel.iqnautics_android.data.models.Resource
import f0.g0
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

/** The suspend form of GeocodeApi.searchPlaces. */
suspend fun GeocodeApi.searchPlaces(query: String, limit: Int): g0<ApiResponse<ArrayList<MapLocation>>> =
    call { searchPlaces(query, limit, it) }

/**
 * The places the geocoder finds for the query (at most 5): Loading, then Success with the places or
 * Error with the server's message.
 */
fun searchPlaces(query: String, scope: CoroutineScope): LiveData<Resource<ArrayList<MapLocation>>> {
    val liveData = MutableLiveData<Resource<ArrayList<MapLocation>>>()
    // An exception the coroutine throws is posted as an Error with code -1 and the throwable's
    // message, or an empty string without one.
    scope.launch(
        Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
            liveData.postValue(Resource.Error(ErrorModel(-1, throwable.message.orEmpty(), emptyList(), throwable)))
        }
    ) {
        // postValue is needed because this code runs off the main thread; Loading is posted before
        // the request starts.
        liveData.postValue(Resource.Loading())
        val response = GeocodeClient.getInstance().api.searchPlaces(query, 5)
        val body = response.body()
        // Success needs an HTTP 2xx, a parsed body and the body's own success flag; a 200 whose
        // body says success false takes the error branch.
        if (response.isSuccessful && body != null && body.success) {
            // A missing data list becomes an empty list, so a Success never carries null places.
            liveData.postValue(Resource.Success(body.data ?: arrayListOf(), body.message))
        } else {
            // The body's non-empty message wins; otherwise the HTTP reason phrase is used, as for
            // a failed response with no body.
            val message = body?.message?.takeIf { it.isNotEmpty() } ?: response.message()
            liveData.postValue(Resource.Error(ErrorModel(response.code(), message, emptyList(), null)))
        }
    }
    return liveData
}

/** Stores the chosen place as the newest recent search; the insert outlives the search screen. */
fun addToRecents(repository: LocalDataSource, mapLocation: MapLocation, scope: CoroutineScope) {
    // NonCancellable keeps the insert running if the scope is cancelled right after a choice.
    scope.launch(Dispatchers.IO + NonCancellable) { AddToRecentsJob(repository, mapLocation).invokeSuspend() }
}
