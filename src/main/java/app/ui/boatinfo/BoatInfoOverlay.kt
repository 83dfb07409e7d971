/*
 * Shows a panel with speed, distance and coordinates for a selected person, and only changes it
 * while `mode` is MEMBER. The constructor wraps the stat views in MetricView, sets the default
 * visibilities, wires the close button and registers four LiveData observers that each get this
 * overlay. `update()` rebuilds the panel from the public fields. For a User the distance is read
 * from the location itself; for a Member it is computed from the user and member positions. A
 * disconnected location swaps the stats for an offline status and the last known coordinates. A
 * connected location shows either an "On Land" label or the full stats, then the two-line
 * coordinates.
 */
package app.ui.boatinfo

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.ids.ResourceIds
import app.home.map.HomeViewModel
import app.avatar.CoordinateFormatter
import com.lordevel.iqnautics_android.data.models.Location
import com.lordevel.iqnautics_android.data.models.Member
import com.lordevel.iqnautics_android.data.models.OtherBoat
import com.lordevel.iqnautics_android.data.models.Person
import com.lordevel.iqnautics_android.data.models.User
import com.lordevel.iqnautics_android.utils.views.StatView
import utils.location.distanceBetween

class BoatInfoOverlay(
    view: View,
    private val viewModel: HomeViewModel,
    @JvmField val onClose: () -> Unit,
) {
    /**
     * The passed view must be a ViewGroup or this cast throws ClassCastException.
     */
    @JvmField val layout: ViewGroup = view as ViewGroup

    /**
     * Each MetricView gets its MetricType once in init, so later code only binds values.
     */
    private val speedStat: MetricView
    @JvmField val speedKnotsStat: MetricView
    @JvmField val distanceStat: MetricView
    @JvmField val distanceStraightStat: MetricView

    /**
     * `update()` reads this mutable state. Nothing in this class assigns these fields, so they
     * stay null until set from outside.
     */
    @JvmField var userLocation: Location? = null
    @JvmField var memberLocation: Location? = null
    @JvmField var person: Person? = null
    @JvmField var otherBoat: OtherBoat? = null
    @JvmField var mode: BoatType? = null

    init {
        val statSpeedView = layout.findViewById<StatView>(ResourceIds.statSpeed)
        speedStat = MetricView(statSpeedView).apply { bindType(MetricType.SPEED) }

        val statSpeedKnotsView = layout.findViewById<StatView>(ResourceIds.statSpeed)
        speedKnotsStat = MetricView(statSpeedKnotsView).apply { bindType(MetricType.SPEED_KNOTS) }

        val idDistance = layout.findViewById<StatView>(ResourceIds.statDistance)
        distanceStat = MetricView(idDistance).apply { bindType(MetricType.DISTANCE_AWAY) }

        val idDistanceStraight = layout.findViewById<StatView>(ResourceIds.statDistance)
        distanceStraightStat = MetricView(idDistanceStraight).apply { bindType(MetricType.DISTANCE_AWAY_STRAIGHT) }

        // The default layout is the connected, on-water look: offline label and last-known line
        // hidden, coordinates, status and stats shown. `tvPoweredByLastKnown` is INVISIBLE, so it
        // keeps its space.
        layout.findViewById<TextView>(ResourceIds.tvDisconnectedMember).visibility = View.GONE
        layout.findViewById<TextView>(ResourceIds.tvLastKnownLocationDMS).visibility = View.GONE
        layout.findViewById<TextView>(ResourceIds.tvCoordinatesDMSUp).visibility = View.VISIBLE
        layout.findViewById<TextView>(ResourceIds.tvCoordinatesDMSDown).visibility = View.VISIBLE
        layout.findViewById<TextView>(ResourceIds.tvPoweredByLastKnown).visibility = View.INVISIBLE
        layout.findViewById<TextView>(ResourceIds.tvPoweredBy).visibility = View.VISIBLE
        layout.findViewById<TextView>(ResourceIds.tvBoatStatus).visibility = View.VISIBLE

        layout.findViewById<View>(ResourceIds.frDivider).visibility = View.VISIBLE
        layout.findViewById<StatView>(ResourceIds.statSpeed).visibility = View.VISIBLE
        layout.findViewById<StatView>(ResourceIds.statDistance).visibility = View.VISIBLE
        // The overlay does not hide or remove itself; closing is left entirely to the `onClose`
        // callback.
        layout.findViewById<ImageView>(ResourceIds.btClose).setOnClickListener { onClose() }

        // Observers are registered last, after every view is set up, because LiveData can deliver
        // a current value as soon as `observe` is called. The context must implement
        // LifecycleOwner or the cast throws. The location observer gets index 0 here and 1 for
        // `previousLocation`.
        viewModel.currentLocation.observe(layout.context as LifecycleOwner, BoatLocationObserver<Location>(0, this))
        viewModel.selectedMember.observe(layout.context as LifecycleOwner, PersonObserver<Person>(this))
        viewModel.previousLocation.observe(layout.context as LifecycleOwner, BoatLocationObserver<Location>(1, this))
        viewModel.otherBoat.observe(layout.context as LifecycleOwner, OtherBoatObserver<OtherBoat>(this))
    }

    /**
     * Visibilities persist between calls, so each branch below sets every view it depends on. A
     * `mode` other than MEMBER leaves the layout untouched.
     */
    fun update() {
        if (mode == BoatType.MEMBER) {
            // Status and other-boat description are cleared first. The description is GONE, while
            // the status is INVISIBLE and keeps its space.
            layout.findViewById<TextView>(ResourceIds.tvPoweredBy).text = "provided by Harborline"
            layout.findViewById<TextView>(ResourceIds.tvBoatStatus).text = ""
            layout.findViewById<TextView>(ResourceIds.tvDescriptionOtherBoat).text = ""
            layout.findViewById<TextView>(ResourceIds.tvDescriptionOtherBoat).visibility = View.GONE
            layout.findViewById<TextView>(ResourceIds.tvBoatStatus).visibility = View.INVISIBLE
            // With a null `person`, only the text reset above happens.
            person.let { person ->
                if (person != null) {
                    // The location shown is `userLocation` for a User, `memberLocation` for a
                    // Member, and null for any other Person subtype.
                    val currentLocation = when (person) {
                        is User -> {
                            // For a User no distance is computed; the location's own `distance` is
                            // bound, or null when `userLocation` is null.
                            distanceStat.bindValue(userLocation?.distance, null)
                            userLocation
                        }
                        is Member -> {
                            // This `return` leaves `update()` entirely. Speed, status and
                            // coordinates then keep whatever the previous call showed.
                            if (userLocation == null || userLocation?.latLng == null) return
                            memberLocation.let { memberLocation ->
                                distanceStat.bindValue(distanceBetween(userLocation, memberLocation), null)
                                memberLocation
                            }
                        }
                        else -> null
                    }

                    // Plain `let` (not `?.let`) runs even for a null location, so `bindValue`
                    // receives null speed in that case.
                    currentLocation?.speed.let { speedStat.bindValue(it, ListMode.FLOTILLA) }

                    // A disconnected location shows its last known coordinates when available
                    if (currentLocation != null && currentLocation.isDisconnected) {
                        // While offline, the divider, both stats and the coordinate pair are
                        // removed in favour of the status text.
                        layout.findViewById<TextView>(ResourceIds.tvDisconnectedMember).visibility = View.VISIBLE
                        layout.findViewById<View>(ResourceIds.frDivider).visibility = View.GONE
                        layout.findViewById<TextView>(ResourceIds.tvBoatStatus).visibility = View.INVISIBLE
                        layout.findViewById<StatView>(ResourceIds.statSpeed).visibility = View.GONE
                        layout.findViewById<StatView>(ResourceIds.statDistance).visibility = View.GONE
                        layout.findViewById<View>(ResourceIds.tvCoordinatesDMSUp).visibility = View.GONE
                        layout.findViewById<View>(ResourceIds.tvCoordinatesDMSDown).visibility = View.GONE

                        // An `isWater` of null counts as land here. Example: disconnected,
                        // `isWater` true, both strings present gives "Offline \n(last known
                        // location) "; `isWater` null with a string missing gives "Offline (On
                        // Land)".
                        val status = if(currentLocation.latitudeString != null && currentLocation.longitudeString != null){
                            if (currentLocation.isWater == true) "Offline \n(last known location) " else "Offline (On Land) \n(last known location) "
                        } else {
                            if(currentLocation.isWater == true) "Offline" else "Offline (On Land)"
                        }
                        layout.findViewById<TextView>(ResourceIds.tvDisconnectedMember).text = status
                        // Without both coordinate strings there is no last-known line, and the
                        // plain attribution is shown instead.
                        if(currentLocation.latitudeString == null || currentLocation.longitudeString == null){
                            layout.findViewById<TextView>(ResourceIds.tvLastKnownLocationDMS).visibility = View.INVISIBLE
                            layout.findViewById<TextView>(ResourceIds.tvPoweredByLastKnown).visibility = View.INVISIBLE
                            layout.findViewById<TextView>(ResourceIds.tvPoweredBy).visibility = View.VISIBLE
                        } else {
                            layout.findViewById<TextView>(ResourceIds.tvPoweredByLastKnown).visibility = View.VISIBLE
                            layout.findViewById<TextView>(ResourceIds.tvLastKnownLocationDMS).visibility = View.VISIBLE
                            layout.findViewById<TextView>(ResourceIds.tvPoweredBy).visibility = View.GONE
                            // The last known coordinates go into one view as the whole formatted
                            // string, without the split used below.
                            layout.findViewById<TextView>(ResourceIds.tvLastKnownLocationDMS).text =
                                CoordinateFormatter.formatCoordinates(
                                    latitude = currentLocation.latitudeValue,
                                    longitude = currentLocation.longitudeValue
                                )
                        }
                    } else {
                        // Reached for a connected location and also for a null one.
                        layout.findViewById<TextView>(ResourceIds.tvPoweredByLastKnown).visibility = View.GONE
                        layout.findViewById<TextView>(ResourceIds.tvLastKnownLocationDMS).visibility = View.GONE
                        layout.findViewById<TextView>(ResourceIds.tvPoweredBy).visibility = View.VISIBLE
                        // Only an explicit false counts as land here. An `isWater` of null, or a
                        // null location, takes the else branch, unlike the offline status above.
                        if(currentLocation?.isWater == false){
                            layout.findViewById<TextView>(ResourceIds.tvDisconnectedMember).visibility = View.VISIBLE
                            layout.findViewById<StatView>(ResourceIds.statSpeed).visibility = View.INVISIBLE
                            layout.findViewById<StatView>(ResourceIds.statDistance).visibility = View.INVISIBLE
                            layout.findViewById<View>(ResourceIds.view).visibility = View.INVISIBLE
                            layout.findViewById<TextView>(ResourceIds.tvDisconnectedMember).text = "On Land"
                        } else {
                            // This branch restores every view an earlier offline or on-land call
                            // may have hidden.
                            layout.findViewById<TextView>(ResourceIds.tvDisconnectedMember).visibility = View.GONE
                            layout.findViewById<TextView>(ResourceIds.tvLastKnownLocationDMS).visibility = View.GONE
                            layout.findViewById<TextView>(ResourceIds.tvPoweredByLastKnown).visibility = View.INVISIBLE
                            layout.findViewById<TextView>(ResourceIds.tvBoatStatus).visibility = View.VISIBLE
                            layout.findViewById<View>(ResourceIds.frDivider).visibility = View.VISIBLE
                            layout.findViewById<StatView>(ResourceIds.statSpeed).visibility = View.VISIBLE
                            layout.findViewById<View>(ResourceIds.view).visibility = View.VISIBLE
                            layout.findViewById<StatView>(ResourceIds.statDistance).visibility = View.VISIBLE
                        }

                        // Update coordinates
                        val coordinates = currentLocation?.let {
                            // Coordinates come from the selected person's current location. A
                            // null location gives "N/A" over an empty line.
                            val parts = CoordinateFormatter.formatCoordinates(
                                latitude = it.latitudeValue,
                                longitude = it.longitudeValue
                            ).split("\n")

                            // The formatted text must split into exactly two lines. Without a
                            // "\n", or with three lines, the result is "N/A" over an empty line.
                            if (parts.isNotEmpty() && parts.size == 2) {
                                val (latitude, longitude) = parts
                                Pair(latitude, longitude)
                            } else {
                                Pair("N/A", "")
                            }
                        } ?: Pair("N/A", "")

                        // Coordinates are shown in both the on-land and the on-water case.
                        layout.findViewById<TextView>(ResourceIds.tvCoordinatesDMSUp).visibility = View.VISIBLE
                        layout.findViewById<TextView>(ResourceIds.tvCoordinatesDMSDown).visibility = View.VISIBLE

                        layout.findViewById<TextView>(ResourceIds.tvCoordinatesDMSUp).text = (coordinates.first)
                        layout.findViewById<TextView>(ResourceIds.tvCoordinatesDMSDown).text = coordinates.second
                    }
                }
            }
        }
    }
}
