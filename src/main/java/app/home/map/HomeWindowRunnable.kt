/*
 * Matches the main activity's bottom menu and window decoration to the home fragment's current map
 * state.
 */
package app.home.map

import app.location.FullscreenRunnable
import com.lordevel.iqnautics_android.ui.home.HomeFragment
import com.lordevel.iqnautics_android.ui.main.MainActivity

internal class HomeWindowRunnable(fragment: HomeFragment) : Runnable {
    private val homeFragment = fragment
    override fun run() {
        val activity = homeFragment.requireActivity() as MainActivity
        // A null map state is treated as HOME_PEEK, so the bottom menu is shown.
        when (homeFragment.viewModel.mapState.value ?: MapState.HOME_PEEK) {
            MapState.HOME_EXPANDED,
            MapState.HOME_PEEK,
            MapState.HOME_MID -> {
                activity.setBottomMenuVisible(true)
                activity.refreshDecorView()
            }

            MapState.CURRENT_TRIP_LIST,
            MapState.CURRENT_TRIP_MAP -> {
                activity.setBottomMenuVisible(false)
                activity.refreshDecorView()
            }

            else -> {
                // Any other state hides the menu and posts a fullscreen runnable to the decor view
                // instead of refreshing it directly.
                activity.setBottomMenuVisible(false)
                activity.window.decorView.post(FullscreenRunnable(activity, true))
            }
        }
    }
}
