/*
 * Room data access for the trips table, which the queries split by the isCurrent flag into current
 * rows (1) and stored rows (0). The query methods read single trips, lists by flag, or a trip with
 * its members. The two non-abstract methods each read one group and then call deleteTrip row by
 * row. observeTripWithMembers returns LiveData, which Room re-emits when the table changes.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.lordevel.iqnautics_android.data.models.Trip
import com.lordevel.iqnautics_android.data.models.TripWithMembers

@Dao
abstract class TripsDao {
    /**
     * The query has no ORDER BY, so which row LIMIT 1 returns is not fixed by the query; it
     * returns null on an empty table.
     */
    @Transaction
    @Query("SELECT * FROM trips limit 1")
    abstract suspend fun getTripWithMembers(): TripWithMembers?

    @Transaction
    @Query("SELECT * FROM trips WHERE id = :id")
    abstract fun observeTripWithMembers(id: String): LiveData<TripWithMembers>

    @Transaction
    @Query("SELECT * FROM trips WHERE id = :id")
    abstract suspend fun getTripById(id: String): Trip?
    
    @Transaction
    @Query("DELETE FROM trips WHERE id = :id")
    abstract suspend fun deleteTrip(id: String)

    // Removes stored non-current trips whose ids are not in the given list
    suspend fun deleteTripsOutsideOfList(currentTrips: ArrayList<Trip>) {
        val storedTrips = getTrips()

        // With current ids [a, b] and stored ids [a, c], only c is deleted; an empty list deletes
        // every stored trip.
        val ids = currentTrips.map { it.id }

        for (storedTrip in storedTrips) {
            if(!ids.contains(storedTrip.id)) {
                deleteTrip(storedTrip.id!!)
            }
        }
    }

    // Removes current trips that are not for today
    suspend fun cleanupCurrentTrips() {
        val trips = getCurrentTrips()
        for (trip in trips) {
            // Each deletion is a separate statement, so if one fails, the earlier deletions stay
            // done.
            if(!trip.isToday) {
                deleteTrip(trip.id)
            }
        }
    }

    @Query("SELECT * FROM trips WHERE isCurrent = 1")
    abstract suspend fun getCurrentTrips(): List<Trip>

    @Query("SELECT * FROM trips WHERE isCurrent = 0")
    abstract suspend fun getTrips(): List<Trip>
}
