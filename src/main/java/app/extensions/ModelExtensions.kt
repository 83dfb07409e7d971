package app.extensions

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import java.util.Date

/**
 * Helpers the data models use: the Glide request manager of a context, numbers as Double, and a
 * Date set to a time in epoch seconds.
 */
fun Context.glideWith(): RequestManager = Glide.with(this)

@JvmName("glideWithContext")
fun glideWith(context: Context): RequestManager = Glide.with(context)

fun Number?.asDouble(): Double? = this?.toDouble()

// The backend's times are epoch seconds
fun Date.withTime(seconds: Long): Date = apply { time = seconds * 1000 }
