/*
 * Animates the camera to the first given location at zoom 10, then refreshes the view model after
 * one second.
 */
package app.home.map

import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import kotlinx.coroutines.delay

suspend fun ZoomToFitAllCoroutine(helper: MapBoxHelper, locations: ArrayList<LatLng>) {
    // Only locations[0] sets the target; with a non-null map, an empty list throws when indexed.
    helper.mapboxMap?.animateCamera(CameraUpdateFactory.newCameraPosition(
        CameraPosition
            .Builder()
            .target(locations[0])
            .zoom(10.0)
            .build())
        , 1000)

    delay(1000L)

    helper.viewModel.requestRefresh()
}
