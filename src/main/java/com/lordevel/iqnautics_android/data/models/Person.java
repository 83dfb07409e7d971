package com.lordevel.iqnautics_android.data.models;

/**
 * Interface that data classes representing a person can implement.
 */
public interface Person {

    /**
     * Returns the id of the person.
     */
    String getPersonId();
}
