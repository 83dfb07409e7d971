/*
 * Error with code 4011 telling the user the session expired.
 */
package com.lordevel.iqnautics_android.data.models;

public final class NoAuthToken  extends ErrorModel {

    public NoAuthToken() {
        super(4011, "Your session has expired", null, (Throwable)null, 12, null);
    }
}
