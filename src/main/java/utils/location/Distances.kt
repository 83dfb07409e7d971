package utils.location

import com.lordevel.iqnautics_android.data.models.Location
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfMeasurement

/** Distance between two boats in nautical miles; null while either position is unknown. */
fun distanceBetween(from: Location?, to: Location?): Double? {
    val start = from?.latLng ?: return null
    val end = to?.latLng ?: return null
    return straightDistance(start, end)
}

/** Straight distance from a boat to a place in nautical miles; null while either is unknown. */
fun straightDistance(from: Location?, to: LatLng?): Double? {
    val start = from?.latLng ?: return null
    to ?: return null
    return straightDistance(start, to)
}

private fun straightDistance(start: LatLng, end: LatLng): Double =
    TurfMeasurement.distance(
        Point.fromLngLat(start.longitude, start.latitude),
        Point.fromLngLat(end.longitude, end.latitude),
        TurfConstants.UNIT_NAUTICAL_MILES
    )
