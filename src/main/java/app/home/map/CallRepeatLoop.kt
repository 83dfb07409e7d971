/*
 * Polls other boats for the map's current viewport, once at once and then every 60 seconds, until
 * its coroutine is cancelled.
 */
package app.home.map

import com.lordevel.iqnautics_android.ui.home.HomeFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

class CallRepeatLoop(private val outer: HomeFragment) {

    suspend fun loop() {
        while (coroutineContext.isActive) {
            outer.viewModel.fetchOtherBoats(outer.mapBoxHelper.getViewport())
            delay(60_000)
        }
    }
}
