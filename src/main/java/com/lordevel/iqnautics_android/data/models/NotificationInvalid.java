/*
 * Error with code 4015 for a stale notification, the same code as NoFirebaseToken.
 */
package com.lordevel.iqnautics_android.data.models;

public final class NotificationInvalid  extends ErrorModel {

    public  NotificationInvalid() {
        super(4015, "This notification is not valid anymore", null, (Throwable)null, 12, null);
    }
}
