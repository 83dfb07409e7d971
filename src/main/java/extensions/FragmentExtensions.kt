/*
 * Gives the distance between two app locations by passing their coordinates to the platform's
 * Location.distanceBetween.
 */
package extensions

import com.lordevel.iqnautics_android.data.models.Location

/**
 * Distance in metres between two locations.
 */
fun distanceBetween(from: Location, to: Location): Double {
    // The platform puts the distance in the first slot; longer arrays would also receive bearings.
    val results = FloatArray(1)
    android.location.Location.distanceBetween(
        from.latitudeValue, from.longitudeValue, to.latitudeValue, to.longitudeValue, results
    )
    return results[0].toDouble()
}
