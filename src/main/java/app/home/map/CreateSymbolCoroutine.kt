/*
 * Runs the map item's avatar load in a new coroutine and posts the resulting bitmap, wrapped with
 * a marker task for this object, to the UI thread.
 */
package app.home.map

import android.graphics.Bitmap
import com.lordevel.iqnautics_android.data.models.Location
import com.lordevel.iqnautics_android.data.models.MapItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CreateSymbolCoroutine(@JvmField val helper: MapBoxHelper, @JvmField val mapItem: MapItem, @JvmField val location: Location?) {
    suspend operator fun invoke(scope: CoroutineScope) {

        val job = scope.launch {
            mapItem.loadAvatar(
                helper.activity,
                helper.avatarCache
            ) { bitmap: Bitmap? ->
                helper.activity.runOnUiThread(BitmapUpdateRunnable(MarkerTask(this@CreateSymbolCoroutine), bitmap))
            }
        }
        // join keeps invoke suspended until the launched loadAvatar coroutine has finished.
        job.join()

    }
}
