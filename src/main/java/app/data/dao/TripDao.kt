package app.data.dao

import androidx.lifecycle.LiveData
import com.lordevel.iqnautics_android.data.models.Trip
import com.lordevel.iqnautics_android.data.models.TripWithMembers

/**
 * The trips DAO the database hands out (TripDaoImpl): TripsDao plus the writes and reads the
 * repositories use.
 */
abstract class TripDao : TripsDao() {
    abstract suspend fun insertTrip(trip: Trip)

    // Clears the current flag's rows except the trip with the given id
    abstract suspend fun clearCurrentTripsExcept(id: String)

    abstract suspend fun clearCurrentTrips()

    abstract suspend fun getAllTrips(): List<TripWithMembers>

    abstract fun observeCurrentTripWithMembers(): LiveData<TripWithMembers?>

    // Removes stored non-current trips that have already ended
    suspend fun cleanupTrips() {
        val now = System.currentTimeMillis() / 1000
        for (trip in getTrips()) {
            if (trip.endDate < now) {
                deleteTrip(trip.id)
            }
        }
    }

    fun getTrip(id: String): LiveData<TripWithMembers> = observeTripWithMembers(id)

    fun observeTrip(id: String): LiveData<TripWithMembers> = observeTripWithMembers(id)

    suspend fun currentTripWithMembers(): TripWithMembers? = getTripWithMembers()
}
