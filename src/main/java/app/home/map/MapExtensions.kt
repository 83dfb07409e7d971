package app.home.map

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import androidx.fragment.app.FragmentActivity
import app.extensions.withTime
import java.util.Date

// Drawing helpers of the map's boat images, and the trips list's dates.

/** Density-independent pixels to whole pixels. */
fun FragmentActivity.dpToPx(dp: Float): Int = (dp * resources.displayMetrics.density).toInt()

/** The bitmap turned by the angle in degrees (clockwise), on a canvas large enough for the turned image. */
fun Bitmap.rotate(degrees: Double, filter: Boolean): Bitmap {
    val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, filter)
}

/** The other bitmap drawn centred over this one, on a canvas the size of the larger of the two. */
fun Bitmap.overlay(top: Bitmap): Bitmap {
    val width = maxOf(width, top.width)
    val height = maxOf(height, top.height)
    val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(result)
    canvas.drawBitmap(this, (width - this.width) / 2f, (height - this.height) / 2f, null)
    canvas.drawBitmap(top, (width - top.width) / 2f, (height - top.height) / 2f, null)
    return result
}

/** The bitmap scaled to the size. */
fun scaleImage(bitmap: Bitmap, width: Int, height: Int, filter: Boolean): Bitmap =
    Bitmap.createScaledBitmap(bitmap, width, height, filter)

/** The date set to the given epoch seconds (the server's trip dates are seconds). */
fun Date.dateDiff(seconds: Long): Date = withTime(seconds)
