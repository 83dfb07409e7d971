/*
 * Loads the boats inside a map area and emits them to a liveData builder. fetch builds a
 * bounding-box string from the area's NW and SE corners and calls the nearby-boats endpoint on the
 * IO dispatcher; any exception thrown there becomes an ApiResult.Error. Only a success with a
 * non-empty response list reaches the second stage, which runs on the Default dispatcher, gives
 * each boat an otherBoatId and then emits the response list. In all other cases nothing is
 * emitted.
 */
package app.repository

import androidx.lifecycle.LiveDataScope
import app.data.network.ApiResult
import app.data.network.ServiceProvider
import app.home.map.AreaCoordinates
import com.lordevel.iqnautics_android.data.models.OtherBoat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import com.lordevel.iqnautics_android.data.models.OtherBoatResponse

class FetchOtherBoats(
    private val repository: EmptyHolder,
    private val region: AreaCoordinates,
    completion: Continuation<*>? = null
) : suspend (LiveDataScope<ArrayList<OtherBoat>>) -> Unit {
    // The block of a liveData builder (Java callers pass a null completion)
    override suspend fun invoke(collector: LiveDataScope<ArrayList<OtherBoat>>) = fetch(collector)

    suspend fun fetch(
        collector: LiveDataScope<ArrayList<OtherBoat>>,
    ) {
        val result = withContext(Dispatchers.IO) {
            repository.runOnIoThread {
                try {
                    val lat1 = region.cornerNW?.latitude
                    val lon1 = region.cornerNW?.longitude
                    val lat2 = region.cornerSE?.latitude
                    val lon2 = region.cornerSE?.longitude
                    // The box runs from the NW corner to the SE corner of the visible area; a null
                    // coordinate is written into it as the text "null".
                    val bbox =
                        "${lat1}/${lon1}/${lat2}/${lon2}"
                    (ServiceProvider.lazyInstance.value as ServiceProvider).apiService.fetchNearbyBoats(
                        coordinates = bbox
                    ).toApiResult()
                } catch (ex: Exception) {
                    // The second argument is localizedMessage, or the exception's class name when
                    // that is null; the third argument is 0.
                    ApiResult.Error(ex.message, ex.localizedMessage ?: ex.javaClass.name, 0)
                }
            }
        }

        // A failure, or a null or empty response list, emits nothing.
        if (result is ApiResult.Success<OtherBoatResponse> && !result.body?.response.isNullOrEmpty()) {
            withContext(Dispatchers.Default) {
                repository.runOnComputationThread {
                    val results = arrayListOf<OtherBoat>()
                    val regionCoords =
                        "Region coords: NW_LONG - ${region.cornerNW?.longitude} NW_LAT - ${region.cornerNW?.latitude} SE_LONG - ${region.cornerSE?.longitude} SE_LAT - ${region.cornerSE?.latitude}"
                    for (boat in result.body?.response!!) {
                        val boatCoords = "Anon Boat Coords: ${boat.longitude} x ${boat.latitude}"
                        // The id joins the name, latitude and longitude and strips spaces, commas
                        // and dots; for example, name "Sea Star" at 45.1, 13.6 gives
                        // SeaStar451136.
                        boat.otherBoatId =
                            "${boat.name}${boat.latitude}${boat.longitude}".replace(
                                Regex("[ ,.]"),
                                ""
                            )
                        results.add(
                            boat
                        )
                    }
                    // Emits the response list itself, whose boats were given their ids in place by
                    // the loop.
                    collector.emit(result.body?.response!!)
                }
            }
        }

    }
}
