/*
 * After a one-second pause, splits trips into current and non-current lists and publishes them to
 * the view model keyed by string resource.
 */
package app.home.map

import com.iqnautics.app.R
import com.lordevel.iqnautics_android.data.models.Trip
import kotlinx.coroutines.delay

suspend fun TripsSplitCoroutine(viewModel: HomeViewModel, trips: ArrayList<Trip>) {
    delay(1000L)

    val thisMonth = trips.filter { it.isCurrent  }
    val follow = trips.filter { !it.isCurrent  }

    val thisMonthArray = ArrayList(thisMonth)


    val followArray = ArrayList(follow)

    // linkedMapOf keeps insertion order, so the current group always precedes upcoming; an empty
    // input still yields both keys with empty lists.
    val tripsArrayList = linkedMapOf(
        Pair(R.string.label_current_flotilla, thisMonthArray),
        Pair(R.string.label_upcoming, followArray)
    )

    viewModel.tripsByDate.value = tripsArrayList
}
