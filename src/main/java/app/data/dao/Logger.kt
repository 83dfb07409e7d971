package app.data.dao

import android.util.Log

/**
 * Debug log of the DAOs.
 */
object Logger {
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }
}
