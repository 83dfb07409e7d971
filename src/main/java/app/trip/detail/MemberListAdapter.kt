/*
 * Shows a trip's members in a RecyclerView, grouped under header rows. The grouped map is
 * flattened on every call into one list of Int header keys and Member rows, so the row count, ids,
 * view types, binding and swipe deletion all use the same positions. Each member row gets one of
 * three layouts, picked by whether the member has accepted and by showSplitAccepted.
 * Current-accepted rows also read live speed, distance and connection state from locationsById
 * when they are bound.
 */
package app.trip.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.avatar.AvatarLoader
import app.ids.ResourceIds
import app.ui.boatinfo.MetricType
import app.ui.boatinfo.MetricView
import app.extensions.format
import app.extensions.withTimestamp
import com.iqnautics.app.R
import com.lordevel.iqnautics_android.data.models.Location
import com.lordevel.iqnautics_android.data.models.Member
import com.lordevel.iqnautics_android.ui.main.MainActivity
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap

/**
 * onMemberClick is only used by current-accepted rows. onDeleteMember receives the flattened
 * position, which counts header rows too.
 */
class MemberListAdapter(
    private val showSplitAccepted: Boolean,
    private var onMemberClick: ((member: Member) -> Unit)?,
    private val onDeleteMember: (member: Member, pos: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Keyed by member id and read only while binding. Assigning a new map does not notify the
     * adapter, so rows already on screen keep their old stats until they are rebound.
     */
    var locationsById = hashMapOf<String, Location>()
    /**
     * Keys are string resource ids that HeaderViewHolder passes to setText. The map's insertion
     * order sets the order of the groups.
     */
    private var membersMap = linkedMapOf<Int, ArrayList<Member>>()

    init {
        // Stable ids come from getItemId, which gives header keys a 32-bit left shift and gives
        // members the hash code of their id.
        setHasStableIds(true)
    }

    fun setMembersMap(membersMap: LinkedHashMap<Int, ArrayList<Member>>) {
        // The caller's map is stored by reference, so later changes to it appear the next time the
        // list is flattened.
        this.membersMap = membersMap
        notifyDataSetChanged()
    }

    //// LIST MANANGEMENT
    private fun flattenedItems(): ArrayList<Any> {
        // Example: keys A with m1 and m2, then B with m3, flatten to [m1, m2, B, m3]. That is four
        // rows, and A gets no header row.
        val items: ArrayList<Any> = arrayListOf()
        membersMap.keys.forEach { title ->
            // the first group is listed without a header row
            if (membersMap.keys.indexOf(title) != 0) {
                items.add(title)
            }
            membersMap[title]?.forEach {
                items.add(it)
            }
        }
        return items
    }

    /** Hands the member shown at the position (a swiped row) to onDeleteMember. */
    fun deleteMemberAt(position: Int) {
        // Uses getOrNull, so an out-of-range position does nothing. A header row at that position
        // is also ignored.
        val item = flattenedItems().getOrNull(position)
        if (item is Member) {
            onDeleteMember(item, position)
        }
    }

    override fun getItemCount(): Int {
        // The list is rebuilt on each call, so the count always reflects the current contents of
        // membersMap.
        return flattenedItems().size
    }

    override fun getItemId(position: Int): Long {
        // Example: header key 5 gives 5 shl 32 = 21474836480.
        return when (val item = flattenedItems()[position]) {
            is Int -> item.toLong() shl 32
            is Member -> item.id.hashCode().toLong()
            else -> throw Exception("Unknown item view type")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (val item = flattenedItems()[position]) {
            is Int -> 0
            is Member -> {
                when {
                    // Accepted members get 2 when showSplitAccepted is set and 1 otherwise,
                    // pending members get 3, and headers get 0. These numbers must match the
                    // branches in onCreateViewHolder.
                    item.hasAccepted -> if (showSplitAccepted) 2 else 1
                    else -> 3
                }
            }
            else -> throw Exception("Unknown item view type")
        }
    }

    //// CREATE HOLDER
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                HeaderViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_member_header, parent, false)
                )
            }
            1 -> {
                AcceptedUpcomingViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_member_accepted_upcoming, parent, false)
                )
            }
            2 -> {
                AcceptedCurrentViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_member_accepted_current, parent, false)
                )
            }
            3 -> {
                PendingViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_member_pending, parent, false)
                )
            }
            else -> throw Exception("View type not recognized")
        }
    }

    //// HOLDER DATABINDING
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // All four holder types extend MemberViewHolder, so this cast covers every view type this
        // adapter creates.
        val holderWrapper = holder as MemberViewHolder
        val item = flattenedItems()[position]
        holderWrapper.bind(item)
    }

    abstract inner class MemberViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView.rootView) {
        abstract fun bind(item: Any)
    }


    inner class HeaderViewHolder(itemView: View) : MemberViewHolder(itemView) {
        override fun bind(item: Any) {
            val stringResource = item as Int
            itemView.findViewById<TextView>(ResourceIds.tvHeaderMember).setText(stringResource)
        }
    }

    inner class PendingViewHolder(itemView: View) : MemberViewHolder(itemView) {
        override fun bind(item: Any) {
            val member = item as Member

            itemView.findViewById<TextView>(ResourceIds.tvPendingName).text = member.displayName
            member.invitedAt?.let {
                it.toLong()
                // Shows the invite date as day and short month. Nothing is set when invitedAt is
                // null.
                itemView.findViewById<TextView>(ResourceIds.tvInvitedOn).text =
                    itemView.context.getString(R.string.label_invited, Date().withTimestamp(it).format("dd MMM"))
            }

            val ivPendingAvatar = itemView.findViewById<ImageView>(ResourceIds.ivPendingAvatar)
            // The context must be a MainActivity, because avatars are loaded through its
            // bitmapCache.
            AvatarLoader.loadMemberImage(member, ivPendingAvatar, (itemView.context as MainActivity).bitmapCache)
        }
    }

    private inner class AcceptedCurrentViewHolder(itemView: View) : MemberViewHolder(itemView) {
        /**
         * Both metric wrappers are created once per holder with a fixed type, and bind only
         * changes their values.
         */
        val speedStat: MetricView = MetricView(itemView.findViewById(ResourceIds.statSpeed)).also { it.bindType(MetricType.SPEED) }
        val distanceStat = MetricView(itemView.findViewById(ResourceIds.statDistance)).also { it.bindType(MetricType.AWAY) }

        override fun bind(item: Any) {
            val member = item as Member
            val nameView = itemView.findViewById<TextView>(ResourceIds.tvAcceptedCurrentName)
            nameView.text = member.displayName

            val isLeaderView = itemView.findViewById<TextView>(ResourceIds.tvAcceptedCurrentIsLeader)
            isLeaderView.visibility = if (member.isLeader) View.VISIBLE else View.GONE

            // With no location entry for this member, both stats receive null values.
            speedStat.bindValue(locationsById[member.id]?.speed, null)
            distanceStat.bindValue(locationsById[member.id]?.distanceAwayFromMe, null)

            // With no location entry, both flags are false, so the on-land label shows and the
            // stats are hidden.
            val onWater = locationsById[member.id]?.isWater == true
            val disconnected = locationsById[member.id]?.isDisconnected == true

            // Disconnected shows only the disconnected label. On water and connected shows only
            // the stats. Anything else shows only the on-land label.
            itemView.findViewById<TextView>(ResourceIds.tvOnLand).visibility = if (!onWater && !disconnected) View.VISIBLE else View.GONE
            itemView.findViewById<TextView>(ResourceIds.tvDisconnected).visibility = if (disconnected) View.VISIBLE else View.GONE
            // INVISIBLE rather than GONE keeps the space of the stat views, so the row layout does
            // not shift between states.
            itemView.findViewById<View>(ResourceIds.statDistance).visibility = if (onWater && !disconnected) View.VISIBLE else View.INVISIBLE
            itemView.findViewById<View>(ResourceIds.statSpeed).visibility = if (onWater && !disconnected) View.VISIBLE else View.INVISIBLE

            val memberImageView = itemView.findViewById<ImageView>(ResourceIds.ivAcceptedCurrentAvatar)
            // Disconnected members get a half-transparent avatar. The alpha is set on every bind,
            // so a recycled view does not keep the previous value.
            memberImageView.alpha = if (disconnected) 0.5f else 1.0f
            AvatarLoader.loadMemberImage(member, memberImageView, (itemView.context as MainActivity).bitmapCache)

            // The listener is set again on each bind so that it captures the member now in this
            // row. A null onMemberClick makes clicks do nothing.
            itemView.setOnClickListener { onMemberClick?.invoke(member) }
        }
    }


    private inner class AcceptedUpcomingViewHolder(itemView: View) : MemberViewHolder(itemView) {
        override fun bind(item: Any) {
            val member = item as Member
            itemView.findViewById<TextView>(ResourceIds.tvAcceptedUpcomingName).text = member.displayName

            itemView.findViewById<TextView>(ResourceIds.tvAcceptedUpcomingIsLeader).visibility = if(member.isLeader) View.VISIBLE else View.GONE
            // Upcoming-accepted rows set no click listener and show no location stats.
            AvatarLoader.loadMemberImage(member, itemView.findViewById(ResourceIds.ivAcceptedUpcomingAvatar), (itemView.context as MainActivity).bitmapCache)
        }
    }
}
