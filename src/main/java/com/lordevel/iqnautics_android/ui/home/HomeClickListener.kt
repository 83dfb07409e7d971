/*
 * Handles the home screen's buttons: one listener type serves all of them, and the item id given
 * by HomeFragment picks the action. Ids 0, 3 and 7 navigate, 6 opens the action sheet, and 1, 2, 4
 * and 5 change the map camera or the view model's state. The owner is always cast to HomeFragment,
 * so it must be one.
 */
package com.lordevel.iqnautics_android.ui.home

import android.os.Bundle
import android.view.View
import app.glide.alert.ActionSheetFragment
import app.navigation.screens.Screen
import app.home.map.BottomActionHandler
import app.home.map.CameraMode as LocationButtonState
import app.home.map.MapState
import app.extensions.navigateTo

class HomeClickListener(private val itemId: Int, private val owner: Any) :
        View.OnClickListener {
    override fun onClick(v: View) {
        when (itemId) {
            0 -> (owner as HomeFragment).navigateTo(Screen.createFlotilla.apply { tripId = null })
            1 -> {
                // Resets heading, camera and rotation to north, then reports zoom 0.0, which
                // HomeFragment.onZoomChanged takes as the signal to fade the compass button out.
                val mapHelper = (owner as HomeFragment).mapBoxHelper
                mapHelper.headingOffset = 0f
                mapHelper.resetCamera(mapHelper.lastLocation)
                // Running camera transitions are cancelled first so they can't override the reset.
                mapHelper.mapboxMap?.let { it.cancelTransitions(); it.resetNorth() }
                mapHelper.listener?.onZoomChanged(0.0)
            }
            2 -> {
                val vm = HomeFragment.getViewModel(owner as HomeFragment)
                // An unset state is treated as FOLLOW; an ordinal above 3 throws.
                val current = vm._locationButtonState.value ?: LocationButtonState.FOLLOW
                // next state by the declaration position of the current one
                val next = when (current.ordinal) {
                    0 -> LocationButtonState.NONE
                    1 -> LocationButtonState.FOLLOW
                    2 -> LocationButtonState.NO_GPS
                    3 -> LocationButtonState.ZOOM_ALL
                    else -> throw NoWhenBranchMatchedException()
                }
                // Writing the state lets the GpsStateObserver set up in HomeFragment react to it.
                vm._locationButtonState.value = next
            }
            3 -> {
                (owner as HomeFragment).navigateTo(Screen.searchLocation)
            }
            // Toggles between the map and list views of the current trip or of the selected
            // member; any other state, or no state at all, leaves nothing changed.
            4 -> {
                val vm = HomeFragment.getViewModel(owner as HomeFragment)
                val mapState = vm._state.value ?: return
                when (mapState) {
                    MapState.CURRENT_TRIP_MAP -> {
                        vm._state.value = MapState.CURRENT_TRIP_LIST
                    }
                    MapState.CURRENT_TRIP_LIST -> {
                        vm._state.value = MapState.CURRENT_TRIP_MAP
                    }
                    MapState.CURRENT_SELECTED_MEMBER_MAP -> {
                        vm._state.value = MapState.CURRENT_SELECTED_MEMBER_LIST
                    }
                    MapState.CURRENT_SELECTED_MEMBER_LIST -> {
                        vm._state.value = MapState.CURRENT_SELECTED_MEMBER_MAP
                    }
                    else -> {
                    }
                }
            }
            // Leaves the member detail: the selection is cleared and the sheet goes back to
            // HOME_MID.
            5 -> {
                HomeFragment.getViewModel(owner as HomeFragment).selectMember(null)
                owner.viewModel.setMapState(MapState.HOME_MID)
            }
            // The fragment's actions go to the sheet under the key it reads, and
            // BottomActionHandler receives the chosen action.
            6 -> {
                val actions = (owner as HomeFragment).actions

                val actionSheetFragment = ActionSheetFragment()
                val args = Bundle()
                actionSheetFragment.listener = BottomActionHandler(owner)
                args.putParcelableArrayList("ACTION_LIST_KEY", actions)

                actionSheetFragment.arguments = args
                actionSheetFragment.show(owner.childFragmentManager, "")
            }
            // Without a current trip the tap does nothing; otherwise the add-members screen opens
            // for that trip's id.
            7 -> {
                val trip = HomeFragment.getViewModel(owner as HomeFragment)._currentTrip.value
                        ?: return
                owner.navigateTo(Screen.addMembers.apply { tripId = trip.id })
            }
        }
    }
}
