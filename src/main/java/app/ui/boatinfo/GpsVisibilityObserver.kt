/*
 * Re-lays the distance overlay when the display config's GPS flag changes. It clones the current
 * constraints, re-anchors the coordinates' start edge, shows or removes the divider and distance
 * stat, then animates the change.
 */
package app.ui.boatinfo

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import androidx.transition.TransitionManager
import com.iqnautics.app.R
import com.lordevel.iqnautics_android.data.models.DisplayConfig

class GpsVisibilityObserver<T>(private val overlay: DistanceOverlay) : Observer<T> {
    override fun onChanged(it: T) {
        // The unchecked cast requires the observed LiveData to hold a DisplayConfig; any other
        // value throws.
        val config = it as DisplayConfig
        // Acting only on a change keeps repeated equal configs from restarting the transition.
        if (overlay.hasGps != config.hasGps) {
            overlay.hasGps = config.hasGps

            // Re-anchor the coordinates and show or hide the distance views with a transition
            val set = ConstraintSet()
            set.clone(overlay.layout as ConstraintLayout)
            // The old start constraint is cleared so that the connect below replaces it.
            set.clear(R.id.tvCoordinatesDMS, ConstraintSet.START)
            val visibility: Int
            if (overlay.hasGps) {
                visibility = View.VISIBLE
                set.connect(
                    R.id.tvCoordinatesDMS,
                    ConstraintSet.START,
                    R.id.guidelineDividerMid,
                    ConstraintSet.START,
                    0
                )
            } else {
                // GONE removes the distance views from the layout, and the coordinates start at
                // the root's start edge to use the freed width.
                visibility = View.GONE
                set.connect(
                    R.id.tvCoordinatesDMS,
                    ConstraintSet.START,
                    R.id.clRoot,
                    ConstraintSet.START,
                    0
                )
            }
            set.setVisibility(R.id.flDivider, visibility)
            set.setVisibility(R.id.statDistanceAway, visibility)
            // The end edge is always pinned to the root's end, so the coordinates span from the
            // midline guide or root start to the root end.
            set.connect(R.id.tvCoordinatesDMS, ConstraintSet.END, R.id.clRoot, ConstraintSet.END, 0)

            // `beginDelayedTransition` must run before `applyTo` to capture the change; null
            // selects the default transition.
            TransitionManager.beginDelayedTransition(overlay.layout, null)
            set.applyTo(overlay.layout as ConstraintLayout)
        }
    }
}
