/*
 * Models a trip with start and end in epoch seconds, plus its accepted and pending members and
 * helpers that shape them for display. Times are multiplied by 1000 before formatting, so 90
 * becomes 90_000 ms. The member maps are keyed by string resource ids, with active members
 * inserted first.
 */
package com.lordevel.iqnautics_android.data.models

import android.content.Context
import android.text.SpannedString
import androidx.core.text.HtmlCompat
import app.avatar.DateRangeFormatter
import com.google.gson.annotations.SerializedName
import com.iqnautics.app.R
import java.util.Date

data class Trip(
    @SerializedName("id")
    val id: String,

    @SerializedName("owner_id")
    val ownerId: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("start_date")
    val startDate: Long,

    @SerializedName("end_date")
    val endDate: Long
) {
    /**
     * Body properties are left out of equals, hashCode and copy, unlike the constructor ones.
     */
    var isCurrent: Boolean = false
    @SerializedName("members")
    var acceptedMembers: ArrayList<Member> = arrayListOf()
    @SerializedName("pending_members")
    var pendingMembers: ArrayList<Member>? = arrayListOf()
    var isMyTrip = false

    /**
     * Removes the caller from a shallow clone, leaving acceptedMembers untouched; if myId is
     * absent, find gives null and the copy keeps every member.
     */
    fun acceptedMembersWithoutMyself(myId: String) =
        acceptedMembers.find { it.id == myId }.let { myself ->
            (acceptedMembers.clone() as ArrayList<Member>).apply {
                remove(myself)
            }
        }

    /**
     * Yields an empty SpannedString when the owner is not an accepted member or has no display
     * name.
     */
    fun getInvitation(context: Context) =
        acceptedMembers.find { it.id == ownerId }?.displayName?.run {
            HtmlCompat.fromHtml(
                context.getString(
                    R.string.description_invite_message,
                    this,
                    name,
                    DateRangeFormatter.format(
                        Date(startDate * 1_000), Date(endDate * 1_000))
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        } ?: SpannedString("")

    val longName: String
        get() = "$name, ${DateRangeFormatter.format(Date(startDate * 1_000), Date(endDate * 1_000))}"

    /**
     * True only while the trip runs: with start 100 and end 200, now 100 gives true but now 200
     * gives false.
     */
    val isToday: Boolean
        get() {
            val currentDate = System.currentTimeMillis().div(1000)
            return startDate <= currentDate && endDate > currentDate
        }

    /**
     * The map holds the trip's own lists rather than copies; pending members get an entry only
     * when non-null and non-empty.
     */
    fun getMembersMap(): LinkedHashMap<Int, ArrayList<Member>> =
        linkedMapOf<Int, ArrayList<Member>>().apply {
            put(R.string.label_active_members, acceptedMembers)
            pendingMembers?.run {
                if (isNotEmpty())
                    put(R.string.label_pending_members, this)
            }
        }

    fun getMembersMap(myId: String): LinkedHashMap<Int, ArrayList<Member>> =
        linkedMapOf<Int, ArrayList<Member>>().apply {
            // Here active members are a copy without the caller's own entry.
            put(R.string.label_active_members, acceptedMembersWithoutMyself(myId))
            pendingMembers?.run {
                if (isNotEmpty())
                    put(R.string.label_pending_members, this)
            }
        }
}
