/*
 * Turns a GPS fix passed in as worker input into a Location record for the current user,
 * serialized as JSON. doWork reads latitude, longitude and speed, then loads the user and their
 * last stored location from the local database. A child coroutine decides whether the point is on
 * water and, when the stored fix is recent, works out the bearing and distance from it. That child
 * assigns local variables which doWork reads only after join, so the record is built once they are
 * all settled.
 */
package com.lordevel.iqnautics_android.background.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.avatar.CoordinateFormatter
import app.water.LocalWaterCheck
import app.water.RemoteWaterCheck
import app.water.WaterMapState
import app.repository.LocationsRepository
import com.google.gson.Gson
import com.mapbox.mapboxsdk.geometry.LatLng
import com.lordevel.iqnautics_android.data.models.Location
import com.lordevel.iqnautics_android.data.sources.local.database.IqnDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

class ComposeMyLocationWorker(
    private val context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    /**
     * Created on first access inside doWork, not in the constructor; both DAOs come from the same
     * IqnDatabase instance.
     */
    private val repository by lazy {
        LocationsRepository(
            IqnDatabase.getInstance(context).userDao(),
            IqnDatabase.getInstance(context).locationsDao()
        )
    }

    override suspend fun doWork(): Result = coroutineScope {

        // 200.0 lies outside any valid latitude or longitude, so it serves as the "not supplied"
        // default for both keys.
        val latitude =
            inputData.getDouble("LATITUDE_KEY", 200.0)
        val longitude =
            inputData.getDouble("LONGITUDE_KEY", 200.0)
        // Missing coordinates do not stop the work; composing continues with them.
        if (latitude == 200.0 || longitude == 200.0) {
            // If either coordinate holds the sentinel, the work ends as a success whose output has
            // no LOCATION_JSON_KEY entry.
            return@coroutineScope Result.success(Data.EMPTY)
        }
        val speed = inputData.getDouble("SPEED_KEY", 0.0)

        var isWater: Boolean? = null
        var angle: Double? = null
        var distance: Double? = null
        var distanceSinceLast: Double? = null
        var previousLatitude: Double? = null
        var previousLongitude: Double? = null
        // If there is no user, doWork throws instead of returning a Result.
        val user = repository.getDatabaseUserTask()
            ?: throw Exception("Expected user not null")
        // The launched job inherits the coroutineScope context, and the captured vars it assigns
        // are read only after the join below.
        val locationJob = launch {
            val location = repository.getDatabaseUserLocationTask()
            // The previous coordinates are recorded whenever a stored location exists, even when
            // later checks skip the bearing and distance.
            previousLatitude = location?.latitudeValue
            previousLongitude = location?.longitudeValue
            // An exact repeat of the stored fix reuses its water flag, angle and distance, reports
            // zero metres moved, and skips both water checks.
            if (location != null && location.latitudeValue == latitude && location.longitudeValue == longitude) {
                isWater = location.isWater
                angle = location.angle
                distanceSinceLast = 0.0
                distance = location.distance
                return@launch
            }
            val point = LatLng(latitude, longitude)
            // The local check runs first on the IO dispatcher. A null answer means it could not
            // decide, and only then is the remote check tried.
            isWater = withContext(Dispatchers.IO, LocalWaterCheck(point, null) as suspend CoroutineScope.() -> Boolean?)
            if (isWater == null) {
                isWater = withContext(coroutineContext, RemoteWaterCheck(point, null) as suspend CoroutineScope.() -> Boolean?)
            }
            // Each early return below keeps isWater but leaves angle, distance and
            // distanceSinceLast null.
            if (location == null) {
                return@launch
            }
            if (location.latitudeValue == 200.0 || location.longitudeValue == 200.0) {
                return@launch
            }
            if (location.timestamp == null) {
                return@launch
            }
            // Previous locations older than ten minutes are not used for bearing and distance.
            if (location.timestamp!! + 600 < System.currentTimeMillis() / 1000) {
                // Timestamps are in seconds. With a stored value of 1000 and a current time of
                // 1700, 1600 < 1700, so the job stops here.
                return@launch
            }
            angle = with(location) {
                if (latitudeValue == latitude && longitudeValue == longitude) {
                    -1.0
                } else {
                    // This computes the initial great-circle bearing from the stored point to the
                    // new one. atan2 gives -180..180 degrees, and adding 360 then taking % 360
                    // maps it to 0..360, so -90 becomes 270 before calculateBearing receives it.
                    val lat1 = Math.toRadians(latitudeValue)
                    val lat2 = Math.toRadians(latitude)
                    val long = Math.toRadians(longitude - longitudeValue)
                    val y: Double = sin(long) * cos(lat2)
                    val x: Double = cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(long)
                    CoordinateFormatter.calculateBearing((Math.toDegrees(atan2(y, x)) + 360) % 360)
                }
            }
            angle = angle.run {
                if (this == -1.0) location.angle else this
            }
            distanceSinceLast = location.run {
                val start = android.location.Location("point A")
                start.latitude = latitudeValue
                start.longitude = longitudeValue

                val end = android.location.Location("point B")
                end.latitude = latitude
                end.longitude = longitude

                // Android's distanceTo returns metres as a Float, which is widened here to Double.
                start.distanceTo(end).toDouble()
            }
            // The total distance is copied from the stored location unchanged; distanceSinceLast
            // is not added to it here.
            distance = location.distance
        }
        locationJob.join()

        // Coordinates are stored as strings, and the timestamp is in Unix seconds, the same unit
        // the ten-minute check uses.
        val iqn_location = Location(
            user.id,
            "",
            latitude.toString(),
            longitude.toString(),
            angle,
            speed,
            isWater,
            System.currentTimeMillis() / 1000
        )
        iqn_location.distance = distance
        iqn_location.distanceSinceLast = distanceSinceLast
        iqn_location.previousLatitude = previousLatitude
        iqn_location.previousLongitude = previousLongitude
        val locationStringBuilder = StringBuilder()
        locationStringBuilder.append("latitudeValue = ${iqn_location.latitudeValue}" + '\n')
        locationStringBuilder.append("longitudeValue = ${iqn_location.longitudeValue}" + '\n')
        locationStringBuilder.append("angle = ${iqn_location.angle}" + '\n')
        locationStringBuilder.append("distance = ${iqn_location.distance}" + '\n')
        locationStringBuilder.append("speed = ${iqn_location.speed}" + '\n')
        locationStringBuilder.append("isWater = ${iqn_location.isWater}" + '\n')
        locationStringBuilder.append("prevlat = ${iqn_location.previousLatitude}" + '\n')
        locationStringBuilder.append("prevlon = ${iqn_location.previousLongitude}")
        // The record leaves the worker only as Gson JSON under LOCATION_JSON_KEY.
        Result.success(workDataOf("LOCATION_JSON_KEY" to Gson().toJson(iqn_location)))
    }

}
