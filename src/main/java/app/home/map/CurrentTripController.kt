package app.home.map

import android.widget.TextView
import app.ids.ResourceIds
import com.lordevel.iqnautics_android.ui.home.HomeFragment

/**
 * The current trip's part of the home screen (header and members). refresh() empties it when there is no
 * trip for today.
 */
class CurrentTripController(private val fragment: HomeFragment) {
    fun refresh() {
        (fragment.findViewById(ResourceIds.tvTitleTripName) as TextView?)?.text = ""
        (fragment.findViewById(ResourceIds.tvSubtitleTripDate) as TextView?)?.text = ""
        fragment.membersAdapter.setMembersMap(LinkedHashMap())
    }
}
