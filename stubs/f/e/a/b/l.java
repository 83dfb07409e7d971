// Stand-in for the Mapbox gestures library's RotateGestureDetector under its shrunk name. The stand-in map view
// detects no rotate gestures.
package f.e.a.b;

public class l {
}
