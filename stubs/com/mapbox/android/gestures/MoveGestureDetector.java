// Stand-in for the Mapbox gestures library's MoveGestureDetector. The stand-in map view detects no move gestures.
package com.mapbox.android.gestures;

public class MoveGestureDetector {
}
