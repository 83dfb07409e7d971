/*
 * Error with code 4015 for a missing Firebase token; NotificationInvalid uses the same code.
 */
package com.lordevel.iqnautics_android.data.models;

public final class NoFirebaseToken  extends ErrorModel {

    public NoFirebaseToken(){
        super(4015, "Firebase token not found", null, (Throwable)null, 12, null);
    }
}
