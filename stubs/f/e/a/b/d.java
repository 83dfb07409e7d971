// Stand-in for the Mapbox gestures library's StandardScaleGestureDetector under its shrunk name. The stand-in map
// view detects no scale gestures.
package f.e.a.b;

public class d {
}
