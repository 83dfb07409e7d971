/*
 * Holds one notification ready for display and builds it from a server NotificationResponse.
 * fromResponse maps the response's NotifType and invitation state to a NotificationType, fills
 * hasAccepted for answered invitations, and fills the old trip fields only for edits. description
 * then picks a localized HTML string from the type, using tripDescription for the trip name and
 * date range. The edited types depend on the old trip fields that fromResponse sets for edits.
 * description throws if those fields are missing.
 */
package com.lordevel.iqnautics_android.data.models

import android.content.Context
import android.text.Spanned
import androidx.core.text.HtmlCompat
import app.base.date.util.formatDate
import app.avatar.DateRangeFormatter
import com.iqnautics.app.R
import java.util.Date

data class Notification(
    var timestamp: Long,
    var type: NotificationType,
    var userName: String,
    var userAvatar: String? = null,
    var tripId: String? = null,
    var tripName: String,
    var tripStartDate: Long,
    var tripEndDate: Long,
    var oldTripName: String? = null,
    var oldTripStartDate: Long? = null,
    var oldTripEndDate: Long? = null,
    var isRead: Boolean = true,
    var hasAccepted: Boolean? = null,
    var invitationId: String? = null,
    var message: String? = null
) {

    /**
     * Declared in the body, so it is left out of the data class's equals, hashCode, toString and
     * copy. A copy() starts with an empty list again, and fromResponse has to assign it after
     * construction.
     */
    var overlappingTrips: java.util.ArrayList<TripBasic> = arrayListOf()

    companion object {
        // Returns null when an invitation or edit notification has no invitation attached
        fun fromResponse(response: NotificationResponse, user: User): Notification? {
            val userName: String = response.content.skipper.name
            val userAvatar: String? = response.content.skipper.thumbnail
            var tripName = response.content.flotilla.name
            var tripStartDate = response.content.flotilla.startDate
            var tripEndDate = response.content.flotilla.endDate
            val message = response.content.message
            val isRead = response.isRead
            val timestamp = response.createdAt
            val invitationId = response.invitationId
            // A missing overlaps list becomes an empty one, so overlappingTrips is never null.
            val overlappingTrips = response.overlaps ?: arrayListOf()
            // Null whenever the response carries no invitation.
            val tripId = response.invitation?.fleetId
            // These four stay null unless the invitation or EDIT branches below set them.
            var hasAccepted: Boolean? = null
            var oldTripName: String? = null
            var oldTripStartDate: Long? = null
            var oldTripEndDate: Long? = null

            val type: NotificationType = when (response.type) {
                NotifType.INVITATION, NotifType.INVITATION_ACCEPTED, NotifType.INVITATION_DECLINED -> {
                    response.invitation?.let {
                        val acceptedAt = it.acceptedAt
                        val rejectedAt = it.rejectedAt
                        // Neither timestamp set means the invitation is still pending. Example:
                        // acceptedAt = null and rejectedAt = null gives INVITE, and hasAccepted
                        // stays null.
                        if (acceptedAt == null && rejectedAt == null) {
                            NotificationType.INVITE
                        } else {
                            // If both timestamps are set, this counts as accepted because only
                            // acceptedAt is checked.
                            hasAccepted = acceptedAt != null
                            // The invitation's sender is the current user, so the response came
                            // from someone else to our invitation.
                            if (it.senderId == user.id)
                                NotificationType.RESPONSE_TO_MY_INVITE
                            else NotificationType.MY_RESPONSE_TO_INVITE
                        }
                    } ?: return null
                }
                NotifType.CANCELED -> {
                    NotificationType.TRIP_CANCELED
                }
                NotifType.EDIT -> {
                    // An EDIT without old or new data throws instead of returning null, unlike a
                    // missing invitation.
                    val oldData = response.content.flotilla.oldData ?: throw Exception("Expected old data not null")
                    oldTripName = oldData.name
                    oldTripStartDate = oldData.startDate
                    oldTripEndDate = oldData.endDate
                    val newData = response.content.flotilla.newData ?: throw Exception("Expected new data not null")
                    // The displayed trip fields are replaced with the edited values, and the
                    // previous values go to the old fields.
                    tripName = newData.name
                    tripStartDate = newData.startDate
                    tripEndDate = newData.endDate

                    response.invitation?.let {
                        // A still-unanswered invitation means the edit waits for the user's
                        // confirmation.
                        if (it.acceptedAt == null && it.rejectedAt == null) {
                            NotificationType.TRIP_EDITED_WITH_CONFIRMATION
                        } else {
                            NotificationType.TRIP_EDITED
                        }
                    } ?: return null
                }
                NotifType.SKIPPED_LEFT -> {
                    NotificationType.MEMBER_LEFT
                }
                NotifType.SKIPPED_REMOVED -> {
                    NotificationType.MEMBER_REMOVED
                }
            }

            // With !!, a null name or date here throws NullPointerException for any notification
            // type.
            val startDate = tripStartDate!!
            val endDate = tripEndDate!!
            val name = tripName!!

            val notification = Notification(
                timestamp = timestamp,
                type = type,
                userName = userName,
                userAvatar = userAvatar,
                tripId = tripId,
                tripName = name,
                tripStartDate = startDate,
                tripEndDate = endDate,
                oldTripName = oldTripName,
                oldTripStartDate = oldTripStartDate,
                oldTripEndDate = oldTripEndDate,
                isRead = isRead,
                hasAccepted = hasAccepted,
                invitationId = invitationId,
                message = message
            )
            // Set after construction because overlappingTrips is not a constructor parameter.
            notification.overlappingTrips = overlappingTrips
            return notification
        }
    }

    /**
     * Recomputed on every read. Each epoch value goes through formatDate and then
     * DateRangeFormatter, and the result is joined to the name with a comma, as in "<name>,
     * <range>".
     */
    val tripDescription: String
        get() {
            val dateDescription = DateRangeFormatter.format(Date().formatDate(tripStartDate), Date().formatDate(tripEndDate))
            return "$tripName, $dateDescription"
        }

    /**
     * Each type maps to one string resource filled with positional arguments. The result is parsed
     * with HtmlCompat in legacy mode, so markup in the resource text is rendered.
     */
    fun description(context: Context): Spanned = when (type) {
        NotificationType.INVITE, NotificationType.MY_RESPONSE_TO_INVITE -> {
            HtmlCompat.fromHtml(
                context.getString(R.string.description_invitation, userName, tripDescription),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
        NotificationType.RESPONSE_TO_MY_INVITE -> {
            // A null or false hasAccepted both get the declined label.
            val responseLabelStringRes = if (hasAccepted == true) R.string.label_accepted else R.string.label_declined
            val response = context.getString(responseLabelStringRes)
            HtmlCompat.fromHtml(
                context.getString(R.string.description_response_invitation, userName, response, tripDescription),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
        NotificationType.TRIP_CANCELED -> {
            HtmlCompat.fromHtml(
                context.getString(R.string.description_canceled, userName, tripDescription),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
        NotificationType.TRIP_EDITED, NotificationType.TRIP_EDITED_WITH_CONFIRMATION -> {
            // These fields are filled only by fromResponse's EDIT branch. A Notification built
            // directly with an edited type and no old values throws here.
            val oldName = oldTripName ?: throw Exception("Expected oldTripName not null")
            val oldStartDate = oldTripStartDate ?: throw Exception("Expected oldTripStartDate not null")
            val oldEndDate = oldTripEndDate ?: throw Exception("Expected oldTripEndDate not null")

            // Only the name changed. Example: same start and end dates, name "A" becomes "B", so
            // the name-only string gets oldName "A" and tripName "B".
            if (tripStartDate == oldStartDate && tripEndDate == oldEndDate && tripName != oldName) {
                HtmlCompat.fromHtml(
                    context.getString(R.string.description_edit_name, userName, oldName, tripName),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            } else if ((tripStartDate != oldStartDate || tripEndDate != oldEndDate) && tripName == oldName) {
                // The dates-only wording requires the start or the end to change while the
                // name stays the same.
                val oldDateDescription = DateRangeFormatter.format(Date().formatDate(oldStartDate), Date().formatDate(oldEndDate))
                // Both ranges go into the same string so the old and new dates appear side by
                // side.
                val newDateDescription = DateRangeFormatter.format(Date().formatDate(tripStartDate), Date().formatDate(tripEndDate))
                HtmlCompat.fromHtml(
                    context.getString(R.string.description_edit_dates, userName, tripName, oldDateDescription, newDateDescription),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            } else {
                // Also reached when nothing changed. That case gets the combined name-and-dates
                // wording.
                val oldDateDescription = DateRangeFormatter.format(Date().formatDate(oldStartDate), Date().formatDate(oldEndDate))
                // The name and both date ranges are passed so every field can be shown as before
                // and after.
                val newDateDescription = DateRangeFormatter.format(Date().formatDate(tripStartDate), Date().formatDate(tripEndDate))
                HtmlCompat.fromHtml(
                    context.getString(R.string.description_edit_name_and_dates, userName, oldName, tripName, oldDateDescription, newDateDescription),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }
        }
        NotificationType.MEMBER_LEFT -> {
            HtmlCompat.fromHtml(
                context.getString(R.string.description_left, userName, tripDescription),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
        NotificationType.MEMBER_REMOVED -> {
            HtmlCompat.fromHtml(
                context.getString(R.string.description_removed, userName, tripDescription),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }
    }
}
