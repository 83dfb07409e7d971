/*
 * Notification categories. NotificationTypeConverter stores them by ordinal, so reordering or
 * inserting constants changes the meaning of stored numbers.
 */
package com.lordevel.iqnautics_android.data.models;

public enum NotificationType {
    INVITE,
    RESPONSE_TO_MY_INVITE,
    MY_RESPONSE_TO_INVITE,
    TRIP_CANCELED,
    TRIP_EDITED,
    TRIP_EDITED_WITH_CONFIRMATION,
    MEMBER_LEFT,
    MEMBER_REMOVED;
}
