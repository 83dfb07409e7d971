/*
 * Shows trips in sections: tripsMap holds each section's trips, and flattenTrips turns it into one
 * list of header keys, Empty placeholders and Trip items. Every adapter callback rebuilds that
 * list and reads the item at the given position, so count, id, view type and binding all follow
 * the same order. getItemViewType picks one of four holders, onCreateViewHolder inflates its
 * layout, and bind casts the item.
 */
package app.home.map

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.avatar.DateRangeFormatter
import app.ids.ResourceIds
import com.iqnautics.app.R
import com.lordevel.iqnautics_android.data.models.Empty
import com.lordevel.iqnautics_android.data.models.Trip
import java.util.Date

class TripsAdapter(val onUpcomingTripSelected: (Trip) -> Unit,
                   val onCurrentTripSelected: () -> Unit): RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Trip rows at or after this position get a click listener; earlier ones are made
     * non-clickable. At 0, every trip row is clickable.
     */
    var firstUpcomingIndex: Int = 0

    /**
     * Key order sets section order. Each key becomes a header item and is bound as a string
     * resource id.
     */
    @JvmField var tripsMap: LinkedHashMap<Int, ArrayList<Trip>> = linkedMapOf()

    init {
        // Stable ids come from getItemId: a trip's id hash, otherwise the position.
        setHasStableIds(true)
    }

    abstract inner  class BaseViewHolder(itemsView: View) : RecyclerView.ViewHolder(itemsView.rootView) {

        /**
         * Generic so onBindViewHolder can pass any flat-list item; each subclass casts it, and a
         * wrong type throws ClassCastException.
         */
        abstract fun <T> bind(item: T)
    }

    inner class UpcomingTripViewHolder(itemsView: View) : BaseViewHolder(itemsView) {
        //here is where we bind the data to the views which are used in the xml
        override fun <T> bind(item: T) {
            val trip = item as Trip
            itemView.findViewById<TextView>(ResourceIds.tvTripName).text = trip.name
            itemView.findViewById<TextView>(ResourceIds.tvTripDates).text = DateRangeFormatter.format(
                Date().dateDiff(trip.startDate),
                Date().dateDiff(trip.endDate))

            // One accepted member is left out of the count, which is clamped at 0: 3 accepted
            // shows 2, none shows 0.
            var numMembers: Int = trip.acceptedMembers.size - 1
            if (numMembers < 0) {
                numMembers = 0
            }
            itemView.findViewById<TextView>(ResourceIds.tvMembersCount).text = numMembers.toString()
            // Only rows at or after firstUpcomingIndex get a listener reporting this trip.
            if (adapterPosition >= firstUpcomingIndex) {
                itemView.findViewById<ConstraintLayout>(ResourceIds.clClick).isClickable = true
                itemView.findViewById<ConstraintLayout>(ResourceIds.clClick).setOnClickListener {
                    onUpcomingTripSelected(trip)
                }
            }else {
                itemView.findViewById<ConstraintLayout>(ResourceIds.clClick).isClickable = false
            }
        }
    }

    inner class CurrentTripViewHolder(itemsView: View) : BaseViewHolder(itemsView) {
        //here is where we bind the data to the views which are used in the xml
        override fun <T> bind(item: T) {
            val trip = item as Trip
            itemView.findViewById<TextView>(ResourceIds.tvCurrentTripName).text = trip.name
            itemView.findViewById<TextView>(ResourceIds.tvCurrentTripDate).text = DateRangeFormatter.format(
                Date().dateDiff(trip.startDate),
                Date().dateDiff(trip.endDate)
            )
            var numMembers = trip.acceptedMembers.size - 1
            if (numMembers < 0) {
                numMembers = 0
            }
            itemView.findViewById<TextView>(ResourceIds.tvCurrentMembersCount).text = numMembers.toString()
            // Same position rule as upcoming rows, but the callback receives no trip.
            if (adapterPosition >= firstUpcomingIndex) {
                itemView.findViewById<ConstraintLayout>(ResourceIds.clCurrentClick).isClickable = true
                itemView.findViewById<ConstraintLayout>(ResourceIds.clCurrentClick).setOnClickListener {
                    onCurrentTripSelected()
                }
            }else {
                itemView.findViewById<ConstraintLayout>(ResourceIds.clCurrentClick).isClickable = false
            }

        }
    }

    inner class HeaderViewHolder(itemsView: View) : BaseViewHolder(itemsView) {
        //here is where we bind the data to the views which are used in the xml
        override fun <Int> bind(item: Int){
            itemView.findViewById<TextView>(ResourceIds.tvHeader).setText(item as kotlin.Int)
        }
    }

    inner class EmptyViewHolder(itemsView: View) : BaseViewHolder(itemsView) {
        override fun <T> bind(item: T) {
            val empty = item as Empty
            val textview = itemView.findViewById<TextView>(ResourceIds.tvNoTrips)
            // A null messageRes leaves whatever text the view already shows.
            empty.messageRes?.let { textview.setText(it) }
        }
    }

    /**
     * Any other view type, including -1 from getItemViewType, throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        //construct the RecyclerView.ViewHolder with the item view of the specific layout
        //depending on the viewType a different viewHolder is inflated by using different xml
        return when(viewType){
            HEADER_VT -> HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_trip_header, parent,false))
            CURRENT_TRIP_VT -> CurrentTripViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_trip_current, parent,false))
            UPCOMING_TRIP_VT -> UpcomingTripViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_trip_upcoming, parent,false))
            EMPTY_VT -> EmptyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_trip_nothing, parent,false))
            else -> throw Exception("Unknown view type")
        }
    }

    /**
     * Example: keys A with no trips and B with t1, t2 give A, Empty(no current), B, t1, t2.
     */
    fun flattenTrips(): ArrayList<Any> {
        val list: ArrayList<Any> = arrayListOf()
        for (status in tripsMap.keys){
            list.add(status)
            // a section without trips gets a placeholder item
            if (tripsMap[status].isNullOrEmpty()) {
                // Null and empty lists both get a placeholder; the first key gets the no-current
                // message, every later key the no-upcoming one.
                if (tripsMap.keys.indexOf(status) == 0) {
                    list.add(Empty("", R.string.label_no_current_flotilla))
                }else {
                    list.add(Empty("", R.string.label_no_upcoming_flotilla))
                }
            }
            tripsMap[status]?.let {
                list.addAll(it)
            }
        }
        return list
    }

    override fun getItemCount(): Int {
        // Rebuilds the whole flat list on each call, so the count follows tripsMap directly.
        return flattenTrips().size
    }

    override fun getItemId(position: Int): Long {
        //override this method in need of stable ids
        val item = flattenTrips()[position]

        // Headers and placeholders use their position, so their ids move when items shift; trips
        // keep their id hash across reorders.
        return when(item){
            is Int -> position.toLong()
            is Trip -> item.id.hashCode().toLong()
            is Empty -> position.toLong()
            else -> RecyclerView.NO_ID
        }
    }

    override fun getItemViewType(position: Int): Int {
        //override this method if more than one viewType is used
        val item = flattenTrips()[position]
        // Trips are split by isCurrent rather than by section, so a current trip in any section
        // uses the current layout.
        return when {
            item is Int -> {
                HEADER_VT
            }
            item is Trip -> {
                if (item.isCurrent) {
                    CURRENT_TRIP_VT
                }else {
                    UPCOMING_TRIP_VT
                }
            }
            item is Empty -> {
                EMPTY_VT
            }
            else -> {
                -1 // this should never happen
            }
        }
    }
    /**
     * The cast holds because onCreateViewHolder only creates BaseViewHolder subclasses.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bind(flattenTrips().get(position))
    }

    companion object {
        const val HEADER_VT = 0
        const val CURRENT_TRIP_VT = 1
        const val UPCOMING_TRIP_VT = 2
        const val EMPTY_VT = 3
    }
}
