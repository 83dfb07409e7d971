package app.avatar

/**
 * JPEG qualities for uploaded profile pictures.
 */
enum class CompressQuality(val value: Int) {
    HIGHEST(100),
    HIGH(80)
}
