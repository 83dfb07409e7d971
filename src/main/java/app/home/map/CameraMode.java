/*
 * Four camera modes, declared with no fields or behaviour of their own.
 */
package app.home.map;

public enum CameraMode {
    FOLLOW,
    ZOOM_ALL,
    NO_GPS,
    NONE;

    private CameraMode() {
    }
}
