/*
 * Shows the straight-line distance from the current location to a chosen map location. `hasGps` is
 * kept in sync by GpsVisibilityObserver, which also re-lays the overlay. `updateDistance()` reads
 * `location` and `mapLocation` only when called, so it must be called again after either of them
 * changes.
 */
package app.ui.boatinfo

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import app.ids.ResourceIds
import app.home.map.HomeViewModel
import com.lordevel.iqnautics_android.data.models.DisplayConfig
import com.lordevel.iqnautics_android.data.models.Location
import com.lordevel.iqnautics_android.data.models.MapLocation
import com.lordevel.iqnautics_android.utils.views.StatView
import utils.location.straightDistance

class DistanceOverlay(
    view: View,
    private val viewModel: HomeViewModel,
    onClose: () -> Unit,
) {
    @JvmField val layout: ViewGroup = view as ViewGroup

    private val distanceStat: MetricView
    @JvmField var location: Location? = null
    @JvmField var mapLocation: MapLocation? = null

    // Whether GPS is available; shows or hides the distance views
    @JvmField var hasGps = true

    init {
        val distanceLocator = layout.findViewById<StatView>(ResourceIds.statDistanceAway)
        distanceStat = MetricView(distanceLocator).apply { bindType(MetricType.DISTANCE_AWAY_STRAIGHT) }

        layout.findViewById<ImageView>(ResourceIds.btClose).setOnClickListener { onClose() }

        viewModel.currentLocation.observe(layout.context as LifecycleOwner, LocationObserver<Location>(this))

        // Handle displayConfig
        viewModel.displayConfig.observe(layout.context as LifecycleOwner, GpsVisibilityObserver<DisplayConfig>(this))
    }

    /**
     * A null `mapLocation` passes null as the second argument, and the result goes to the stat
     * unchanged.
     */
    fun updateDistance() {
        val straightDistance = straightDistance(location, mapLocation?.location)

        distanceStat.bindValue(straightDistance, null)
    }
}
