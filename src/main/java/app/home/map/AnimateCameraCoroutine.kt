/*
 * Animates the camera to a given position over 1000 ms, then suspends for the same time before
 * asking the view model to refresh.
 */
package app.home.map

import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import kotlinx.coroutines.delay

suspend fun AnimateCameraCoroutine(
    helper: MapBoxHelper,
    cameraPosition: CameraPosition) {

    helper.mapboxMap?.animateCamera(CameraUpdateFactory.newCameraPosition(
        cameraPosition
        )
        , 1000)

    delay(1000L)

    helper.viewModel.requestRefresh()
}
