package app.glide

import android.content.Context
import com.bumptech.glide.Glide

/** The app's Glide requests for the context (the app module makes every request manager a GlideRequestManager). */
fun Context.glideWith(): GlideRequestManager = Glide.with(this) as GlideRequestManager
