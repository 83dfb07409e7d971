package app.repository

import com.lordevel.iqnautics_android.data.models.MapLocation
import app.repository.LocalDataSource as MapLocationRepository

class AddToRecentsJob(private val repository: MapLocationRepository, private val mapLocation: MapLocation) {
    suspend fun invokeSuspend() {
        //stamp with the current time in seconds and save as a recent location
        val mapLocationDao = repository.mapLocationDao
        // For example, 1700000000123 ms becomes 1700000000; the passed object is changed in place
        // before insert.
        val timestamp: Long = System.currentTimeMillis() / 1000
        mapLocation.timestamp = timestamp
        mapLocationDao.insert(mapLocation)
    }
}
