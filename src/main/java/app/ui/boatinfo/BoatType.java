/*
 * Enum with two constants, MEMBER and OTHER_BOAT, for classifying a boat.
 */
package app.ui.boatinfo;

public enum BoatType {
    MEMBER,
    OTHER_BOAT
}
