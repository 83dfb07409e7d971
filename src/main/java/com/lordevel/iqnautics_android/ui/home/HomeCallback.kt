/*
 * Clears a selection when an overlay is closed: 0 clears the member and the other boats on the
 * map, 1 the map location; both then report no selected item to the map listener.
 */
package com.lordevel.iqnautics_android.ui.home

class HomeCallback(private val position: Int, private val owner: Any) : () -> Unit {
    override fun invoke() {
        // Any position other than 0 or 1 throws.
        when (position) {
            0 -> {
                HomeFragment.getViewModel(owner as HomeFragment).selectMember(null)
                owner.mapBoxHelper.clearOtherBoats()
                owner.mapBoxHelper.listener?.onMapItemSelected(null)
            }
            1 -> {HomeFragment.getViewModel(owner as HomeFragment).selectMapLocation(null)
                owner.mapBoxHelper.listener?.onMapItemSelected(null)
            }
            else -> throw IllegalStateException()
        }
    }
}
