@file:JvmName("FragmentExtensionsKt")
@file:JvmMultifileClass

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
