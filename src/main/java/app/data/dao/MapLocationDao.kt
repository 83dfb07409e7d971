package app.data.dao

import com.lordevel.iqnautics_android.data.models.MapLocation

/**
 * The recent map locations DAO the database hands out (MapLocationDaoImpl).
 */
abstract class MapLocationDao : LocationDaoBase() {
    abstract suspend fun insert(mapLocation: MapLocation)
}
