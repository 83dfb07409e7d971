/*
 * Error with code 4014 for input that is not an email address.
 */
package com.lordevel.iqnautics_android.data.models;

public final class NotEmailError  extends ErrorModel {

    public NotEmailError() {
        super(4014, "This is not an email address", null, (Throwable)null, 12, null);
    }
}
