package app.avatar

/**
 * Formatting of positions and headings.
 */
object CoordinateFormatter {

    /** A bearing in degrees brought into 0..360. */
    @JvmStatic
    fun calculateBearing(bearing: Double): Double = (bearing % 360 + 360) % 360
}
