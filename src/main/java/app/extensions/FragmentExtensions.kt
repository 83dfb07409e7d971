package app.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/** Opens a link in the browser; without one nothing happens. */
fun Fragment.openUrl(url: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
    }
}

/** Runs the block while the activity is alive and the scope active. */
fun Activity.runInScope(scope: CoroutineScope, block: () -> Unit) {
    if (!isFinishing && scope.isActive) {
        block()
    }
}

/** Converts density-independent pixels to pixels. */
fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

/** Whether the GPS location provider is switched on. */
fun isGpsEnabled(context: Context): Boolean =
    (context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager)
        .isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)

/** Whether one of the app's processes runs in the foreground. */
fun isAppInForeground(context: Context): Boolean {
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager
    return activityManager.runningAppProcesses?.any {
        it.processName == context.packageName &&
            it.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    } ?: false
}
