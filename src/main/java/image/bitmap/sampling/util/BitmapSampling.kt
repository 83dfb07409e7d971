/*
 * Decodes the image file twice: first only its bounds, then the pixels at a sample size computed
 * from those bounds.
 */
package image.bitmap.sampling.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

/**
 * Decodes an image file at the largest power-of-two reduction that still covers the requested size.
 */
object BitmapSampling {
    @JvmStatic
    fun decodeSampledBitmapFromFile(file: File, reqWidth: Int, reqHeight: Int): Bitmap {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.path, options)
        var sampleSize = 1
        // Doubles while one more halving still meets both limits. For example, 4000x3000 with
        // 1000x700 requested goes to 2, then to 4 (1000x750), and stops because 3000 / 8 = 375 is
        // below 700.
        while (options.outHeight / (sampleSize * 2) >= reqHeight && options.outWidth / (sampleSize * 2) >= reqWidth) {
            sampleSize *= 2
        }
        options.inJustDecodeBounds = false
        options.inSampleSize = sampleSize
        return BitmapFactory.decodeFile(file.path, options)
    }
}
