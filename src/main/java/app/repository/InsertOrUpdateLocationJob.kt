/*
 * Stores a location for its user unless the stored one has a later timestamp, and keeps the larger
 * of the stored and incoming distances. A null timestamp or distance throws inside the try; the
 * exception is printed and the input is inserted without further adjustment.
 */
package app.repository

import com.lordevel.iqnautics_android.data.models.Location

class InsertOrUpdateLocationJob(
    private val repository: LocationsRepository,
    private val inputLocation: Location
) {
    suspend fun invokeSuspend() {
        val location = repository.locationDao.getLocation(inputLocation.userId)
        if (location != null) {
            try {
                // a newer stored location wins; missing timestamps end up in the catch below
                if(location.timestamp!!>inputLocation.timestamp!!) {
                    return
                }

                if(location.distance!=null) {
                    // For example, a stored 12.5 against an incoming 8.0 keeps 12.5.
                    if(location.distance!!>inputLocation.distance!!) {
                        inputLocation.distance = location.distance
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        repository.locationDao.insert(inputLocation)
    }
}
