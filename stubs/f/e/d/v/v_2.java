// Stand-in for the Mapbox map SDK's OnCameraTrackingChangedListener under its shrunk name: a = tracking dismissed,
// b = camera mode changed.
package f.e.d.v;

public interface v_2 {
    void a();

    void b(int cameraMode);
}
