/*
 * Error with code 748378 for absent fields; the no-argument constructor passes a null cause.
 */
package com.lordevel.iqnautics_android.data.models;

public final class MissingFields  extends ErrorModel {

    public MissingFields(Throwable cause) {
        super(748378, "Fields are missing", null, cause, 4, null);
    }

    public MissingFields() {
        this(null);
    }
}
