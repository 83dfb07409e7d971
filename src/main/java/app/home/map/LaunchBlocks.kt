package app.home.map

import com.lordevel.iqnautics_android.data.models.Member
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Launch blocks the home screen's Java observers start with f.e.d.d0.a.s0 (launch); each runs one of the
// suspend functions of this package.

/** Centres the camera on the position (GpsStateObserver, zoom to all in the home scope). */
class FocusLocationCoroutine(
    private val position: LatLng,
    continuation: Continuation<*>?,
    private val helper: MapBoxHelper
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CameraMoveCoroutine(position, helper)
}

/** Centres the camera on the only boat with a known position (GpsStateObserver, zoom to all). */
class FocusSingleItemCoroutine(
    private val helper: MapBoxHelper,
    private val locations: ArrayList<LatLng>,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ZoomToFitAllCoroutine(helper, locations)
}

/** Moves the camera to the chosen place (SelectedLocationObserver). */
class AnimateCameraCoroutine(
    private val helper: MapBoxHelper,
    private val cameraPosition: CameraPosition,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = AnimateCameraCoroutine(helper, cameraPosition)
}

/** Looks up the member chosen in the members list (MemberSelectedHandler). */
class MemberActionCoroutine(
    private val viewModel: HomeViewModel,
    private val member: Member,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = MemberWaterCheckCoroutine(viewModel, member)
}
