/*
 * Only two states: CREATE for a new trip, EDIT for an existing one.
 */
package app.trip.create;

public enum TripEditMode {
    CREATE,
    EDIT
}
