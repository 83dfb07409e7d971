/*
 * Animates the camera to a position at a caller-chosen zoom over 1000 ms, then refreshes the view
 * model.
 */
package app.home.map

import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import kotlinx.coroutines.delay

suspend fun ZoomToLocationCoroutine(
    helper: MapBoxHelper,
    position: LatLng,
    zoom: Double) {

    helper.mapboxMap?.animateCamera(CameraUpdateFactory.newCameraPosition(
        CameraPosition
            .Builder()
            .target(position)
            .zoom(zoom)
            .build())
        , 1000)

    // The 2000 ms wait is twice the animation time, so the refresh comes about a second after the
    // camera stops.
    delay(2000L)

    helper.viewModel.requestRefresh()
}
