/*
 * Maps NotificationType to its ordinal and back, so values are stable only while the constant
 * order stays fixed.
 */
package com.lordevel.iqnautics_android.data.models;

public final class NotificationTypeConverter {
    public static final NotificationTypeConverter INSTANCE = new NotificationTypeConverter();

    public static final int fromNotificationTypeToInt(NotificationType type) {
        return type.ordinal();
    }

    public static final NotificationType fromIntToNotificationType(int value) {
        // An int outside 0 to 7 throws ArrayIndexOutOfBoundsException.
        return NotificationType.values()[value];
    }
}
