/*
 * Centres the camera on a point at fixed zoom 10, animating over 1000 ms, then triggers a view
 * model refresh.
 */
package app.home.map

import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import kotlinx.coroutines.delay

suspend fun CameraMoveCoroutine(position: LatLng, helper: MapBoxHelper) {
    // When mapboxMap is null the animation is skipped, but the delay and refresh below still run.
    helper.mapboxMap?.animateCamera(CameraUpdateFactory.newCameraPosition(
        CameraPosition
            .Builder()
            .target(position)
            .zoom(10.0)
            .build())
        , 1000)

    delay(1000L)

    helper.viewModel.requestRefresh()
}
