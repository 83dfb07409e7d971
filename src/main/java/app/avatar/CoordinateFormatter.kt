package app.avatar

/**
 * Formatting of positions and headings.
 */
object CoordinateFormatter {

    /** A bearing in degrees brought into 0..360. */
    @JvmStatic
    fun calculateBearing(bearing: Double): Double = (bearing % 360 + 360) % 360

    /** A position in degrees, minutes and seconds: "LAT\nLON", e.g. "43°30'0.0\" N\n16°26'24.0\" E". */
    @JvmStatic
    fun formatCoordinates(latitude: Double, longitude: Double): String =
        "${toDms(latitude, 'N', 'S')}\n${toDms(longitude, 'E', 'W')}"

    /** The place card's position (formatCoordinates). */
    @JvmStatic
    fun formatDms(latitude: Double, longitude: Double): String = formatCoordinates(latitude, longitude)

    /** The distance card's position (formatCoordinates). */
    @JvmStatic
    fun format(latitude: Double, longitude: Double): String = formatCoordinates(latitude, longitude)

    private fun toDms(value: Double, positive: Char, negative: Char): String {
        val absolute = Math.abs(value)
        val totalTenths = Math.round(absolute * 36000)
        val degrees = (totalTenths / 36000).toInt()
        val minutesValue = totalTenths % 36000
        val minutes = (minutesValue / 600).toInt()
        val seconds = (minutesValue % 600) / 10.0
        val hemisphere = if (value < 0) negative else positive
        return String.format(java.util.Locale.US, "%d°%d'%.1f\" %c", degrees, minutes, seconds, hemisphere)
    }
}
