@file:JvmName("FragmentExtensionsKt")
@file:JvmMultifileClass

package app.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.iqnautics.app.R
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

/** Shows or hides the loading overlay: the fragment's own, else the activity's. */
fun Fragment.showLoading(isLoading: Boolean) {
    val loading = view?.findViewById(R.id.lLoading) ?: activity?.findViewById<View>(R.id.lLoading)
    loading?.visibility = if (isLoading) View.VISIBLE else View.GONE
}

/** Shows the text (a count, or "9+") in a badge on the bottom bar's item; an older badge goes. */
fun BottomNavigationView.showBadge(itemId: Int, text: String) {
    hideBadge(itemId)
    val itemView = findViewById<ViewGroup>(itemId) ?: return
    val badge = LayoutInflater.from(context).inflate(R.layout.layout_badge, itemView, false)
    badge.findViewById<TextView>(R.id.badge_text_view)?.text = text
    itemView.addView(badge)
}

/** Removes the badge from the bottom bar's item, if it has one. */
fun BottomNavigationView.hideBadge(itemId: Int) {
    val itemView = findViewById<ViewGroup>(itemId) ?: return
    itemView.findViewById<View>(R.id.badge_frame_layout)?.let { itemView.removeView(it) }
}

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
