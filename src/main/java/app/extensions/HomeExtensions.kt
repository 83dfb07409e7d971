@file:JvmName("FragmentExtensionsKt")
@file:JvmMultifileClass

package app.extensions

import android.view.View
import com.lordevel.iqnautics_android.data.models.Location
import com.mapbox.geojson.Point
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfMeasurement
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** Great-circle distance between two positions, in nautical miles. */
fun distanceBetween(from: Location, to: Location): Double =
    TurfMeasurement.distance(
        Point.fromLngLat(from.longitudeValue, from.latitudeValue),
        Point.fromLngLat(to.longitudeValue, to.latitudeValue),
        TurfConstants.UNIT_NAUTICAL_MILES
    )

/** The value with the given number of decimals; from 1000 on in thousands with a "K" ("1.2K"). */
fun Double.formatFixed(locale: Locale? = null, decimals: Int): String {
    val useLocale = locale ?: Locale.US
    return if (Math.abs(this) >= 1000) {
        String.format(useLocale, "%.${decimals}fK", this / 1000)
    } else {
        String.format(useLocale, "%.${decimals}f", this)
    }
}

/** A null value counts as zero. */
fun Double?.toBigDecimal(): BigDecimal = BigDecimal.valueOf(this ?: 0.0)

fun BigDecimal.formatWithPattern(pattern: String): String =
    DecimalFormat(pattern, DecimalFormatSymbols(Locale.US)).apply { roundingMode = RoundingMode.HALF_UP }.format(this)

/** A null value shows as "N/A". */
fun Double?.formatDecimal(pattern: String): String =
    this?.let { DecimalFormat(pattern, DecimalFormatSymbols(Locale.US)).format(it) } ?: "N/A"

/** Animates the view's alpha to the given value. */
fun fadeTo(view: View, alpha: Float) {
    view.animate().cancel()
    view.animate().alpha(alpha).setDuration(300).start()
}

/** The map's bearing (degrees clockwise from north) as the compass image's rotation. */
fun toRotationDegrees(bearing: Double): Double = (360.0 - bearing) % 360.0
