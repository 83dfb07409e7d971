/*
 * Two scopes; every MapState carries one, and states outside CURRENT clear Screen.home.tripId.
 */
package app.home.map;

public enum MapScope {
    HOME,
    CURRENT;

    private MapScope() {
    }
}
