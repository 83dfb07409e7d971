/*
 * Keeps Mapbox symbol annotations for map items and the user's own marker in step with data from a
 * HomeViewModel. Construction registers observers on the view model's live data, each handed this
 * helper, and they fill itemsById and locationsById and set the user and last location.
 * refreshForId turns an item's location into a Symbol stored in symbolsById, creating it once and
 * moving it afterwards. Symbols show only once the symbol manager exists, which is why
 * onSymbolManagerCreated redraws everything. Boat images come from createBoatBitmap, which draws
 * from cached bitmaps, and companion helpers move the camera on the UI thread.
 */
package app.home.map

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.iqnautics.app.R
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.modes.CameraMode
import com.mapbox.mapboxsdk.location.modes.RenderMode
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.plugins.annotation.Symbol
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import f.e.d.x.v_2
import com.lordevel.iqnautics_android.data.models.Location
import com.lordevel.iqnautics_android.data.models.MapItem
import com.lordevel.iqnautics_android.data.models.User
import com.lordevel.iqnautics_android.ui.main.MainActivity
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import kotlin.math.pow
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The activity must be a MainActivity, since avatarCache casts it during construction and throws
 * otherwise; the init block then subscribes the observers with the activity as lifecycle owner.
 */
class MapBoxHelper constructor(
    context: FragmentActivity,
    mapView: MapView,
    viewModel: HomeViewModel
) {

    /**
     * Added to each location's angle in createBoatBitmap only when heading rotation is requested.
     */
    @JvmField var headingOffset: Float = 0f

    @JvmField val activity: FragmentActivity = context
    @JvmField val mapView: MapView = mapView
    @JvmField val viewModel: HomeViewModel = viewModel

    @JvmField val features: ArrayList<Feature> = ArrayList()

    val avatarCache = (activity as MainActivity).bitmapCache

    @JvmField var mode: MapScope = MapScope.HOME
    /**
     * Every call to it is posted through runOnUiThread; while it is null the events are simply
     * dropped.
     */
    @JvmField var listener: MapCallbacks? = null
    @JvmField var mapboxMap: v_2? = null
    /**
     * The setter casts with as v_2?, so only null or v_2 instances may be assigned; anything else
     * throws ClassCastException.
     */
    var mapbox: MapboxMap?
        get() = mapboxMap
        set(value) { mapboxMap = value as v_2? }
    @JvmField var symbolManager: SymbolManager? = null
    /**
     * While this is null every create, update and delete below is skipped by the safe calls, so
     * symbols appear only after it is set.
     */
    var mapSymbolManager: SymbolManager?
        get() = symbolManager
        set(value) { symbolManager = value }
    @JvmField var selectedItemId: String? = null
    @JvmField var currentUser: User? = null
    /**
     * Reused when the user changes and when the location component is activated, so the own marker
     * can be drawn without waiting for a new fix.
     */
    @JvmField var lastLocation: Location? = null
    /**
     * refreshForId stores entries under the item id, not the annotation id.
     */
    @JvmField var symbolsById: HashMap<String, Symbol> = HashMap()
    @JvmField var itemsById: HashMap<String, MapItem> = HashMap()
    @JvmField var locationsById: HashMap<String, Location> = HashMap()

    fun removeLocationSymbol() {
        // If several annotation ids contain "Location", the last one in iteration order wins,
        // because later matches overwrite index and id.
        var index = -1
        var id = ""
        mapSymbolManager?.annotations?.let {
            for (i in 0 until it.size()) {
                val symbol = it[it.keyAt(i)] ?: continue
                if (symbol.getAnnotationId().contains("Location")) {
                    id = symbol.getAnnotationId()
                    index = i
                }
            }
        }
        if (index > -1) {
            mapSymbolManager?.annotations?.removeAt(index)
            mapSymbolManager?.delete(symbolsById[id])
        }
        // Runs whether or not a match was found.
        symbolsById.remove(id)
    }

    fun removeSymbol(id: String) {
        var index = -1
        mapSymbolManager?.annotations?.let {
            for (i in 0 until it.size()) {
                val symbol = it[it.keyAt(i)] ?: continue
                // Exact match only, unlike removeLocationSymbol's substring test.
                if (symbol.getAnnotationId() == id) {
                    index = i
                }
            }
        }
        if (index > -1) {
            mapSymbolManager?.annotations?.removeAt(index)
            mapSymbolManager?.delete(symbolsById[id])
        }
        symbolsById.remove(id)
    }

    fun clearOtherBoats() {
        // Returns without change when the map or its style is not loaded, and the safe calls also
        // skip a missing source.
        val style = mapbox?.style ?: return
        (style.getSource("OTHER_BOATS_SELECTOR_SOURCE_ID") as GeoJsonSource?)?.setGeoJson(FeatureCollection.fromFeatures(
            arrayListOf()
        ))
    }

    fun setUser(user: User?) {
        val previousUser = currentUser
        currentUser = user
        // A null user only clears currentUser and leaves the map untouched.
        user?.let {
            activity.runOnUiThread {
                clearOtherBoats()
            }
            // Compared with equals, so calling setUser again with the same user, as
            // activateLocationComponent does, does not redraw the marker.
            if (previousUser != it) {
                createOrUpdateUserSymbol(lastLocation)
            }
        }
    }

    fun refreshAllItems() {
        itemsById.keys.forEach {
            refreshForId(it)
        }
    }

    fun refreshForId(id: String?) {
        id ?: return
        val item = itemsById[id] ?: return
        val loc = locationsById[id] ?: return

        // A location with neither field set has no usable position, so no avatar is loaded and no
        // symbol is drawn.
        if (loc.longitudeString == null && loc.previousLongitude == null) {
            return
        }

        activity.lifecycleScope.launch {
            item.loadAvatar(activity, avatarCache) { bitmap ->
                activity.runOnUiThread(AnnotationIconRunnable(RefreshItemJob(this@MapBoxHelper, item, loc).ItemAvatarLoadedCallback(), bitmap))
                activity.runOnUiThread {
                    listener?.onItemAvatarLoaded(bitmap)
                }
            }
        }

        // Each return inside this inline let leaves refreshForId itself, not just the lambda.
        loc.latLng?.let {
            val sym = symbolsById[id]

            if (sym == null) {
                // The inner item and loc shadow the outer ones and are looked up again from the
                // maps.
                val item = itemsById[id] ?: return
                val loc = locationsById[id] ?: return

                if (loc.longitudeString == null && loc.previousLongitude == null) {
                    return
                }

                activity.lifecycleScope.launch {
                    item.loadAvatar(activity, avatarCache) { bitmap ->
                        activity.runOnUiThread {
                            listener?.onItemAvatarLoaded(bitmap)
                        }
                    }
                }

                val position = loc.latLng
                val symbolOptions = SymbolOptions()
                    .withGeometry(Point.fromLngLat(position.longitude, position.latitude))
                    .withIconImage(item.getAnnotationId())
                symbolOptions.setAnnotationId(item.getAnnotationId())
                // Deletes any symbol with the same annotation id first, so a refresh never leaves
                // two symbols for one item.
                removeSymbol(item.getAnnotationId())
                mapSymbolManager?.create(symbolOptions)?.let {
                    symbolsById[id] = it
                }
                return
            }

            // An existing symbol is only moved; its icon is unchanged here.
            sym.geometry = Point.fromLngLat(it.longitude, it.latitude)
            mapSymbolManager?.update(sym)
            symbolsById[id] = sym
        }
    }

    fun createBoatBitmap(
        boxedBitmap: Bitmap?,
        location: Location?,
        showZoneOfInterest: Boolean,
        showHeadingRotation: Boolean
    ): Bitmap? {
        location ?: return null
        // Without an avatar the red circle drawable is the base image.
        var bitmapToUse: Bitmap = boxedBitmap ?: BitmapFactory.decodeResource(activity.resources, R.drawable.circle_red)

        // the own user's marker on land keeps the plain avatar, everyone else gets a boat
        if (location.isWater == true || location.userId != currentUser?.id) {
            // Every boat is built at 50 dp, taken from the cache in loadBoatBitmap.
            val boatImage = loadBoatBitmap(50f, location.speed)
            // Angle with offset: an angle of 90 and an offset of -30 give 60; a missing angle
            // counts as 0.
            bitmapToUse = boatImage.rotate(
                if (showHeadingRotation) {
                    (location.angle ?: 0.0) + headingOffset.toDouble()
                } else {
                    location.angle ?: 0.0
                },
                false
            ).overlay(bitmapToUse)
        }

        if (location.isDisconnected) {
            val opacityPaint = Paint().apply {
                isAntiAlias = true
                // 255 * 0.35 truncates to 89, so a disconnected marker is drawn at about 35%
                // opacity.
                alpha = (255 * 0.35F).toInt()
            }
            val opacityBitmap = Bitmap.createBitmap(
                bitmapToUse.width,
                bitmapToUse.height,
                Bitmap.Config.ARGB_8888
            )
            val opacityCanvas = Canvas(opacityBitmap)
            opacityCanvas.drawBitmap(bitmapToUse, 0F, 0F, opacityPaint)
            bitmapToUse = opacityBitmap
        }

        if (showZoneOfInterest) {
            // The translucent white circle, 85 dp square, is built once and then reused for every
            // later call.
            if (circleBitmap == null) {
                val pinRadius = activity.dpToPx(85f)
                val pinHeight = activity.dpToPx(85f)

                val emptyBitmap = Bitmap.createBitmap(pinRadius, pinHeight, Bitmap.Config.ARGB_8888)
                circleBitmap = emptyBitmap
                val canvas = Canvas(emptyBitmap)
                val strokeColor = ContextCompat.getColor(activity, R.color.white_translucent)
                val paint = Paint()
                val rect = Rect(0, 0, pinRadius, pinHeight)

                paint.isAntiAlias = true
                paint.color = strokeColor
                canvas.drawCircle(pinRadius / 2f, pinRadius / 2f, pinRadius / 2f, paint)
                canvas.drawBitmap(emptyBitmap, rect, rect, paint)
                circleBitmap = Bitmap.createScaledBitmap(emptyBitmap, pinRadius, pinHeight, false)
            }

            bitmapToUse = circleBitmap!!.overlay(bitmapToUse)
        }

        return bitmapToUse
    }

    /**
     * The boat image is cached in boatBitmap. The speed picks the moving or stationary drawable,
     * and the image is rebuilt when that choice differs from the cached one.
     */
    fun loadBoatBitmap(pinWidth: Float, speed: Double?): Bitmap {
        // Only a positive speed counts as moving: null, 0.0 and -1.0 give stationary, 3.2 gives
        // moving, and NaN also gives moving because both comparisons are false.
        val moving = !(speed == null || speed == 0.0 || speed < 0.0)
        // pinWidth only matters when the image is rebuilt; a later call with another width but the
        // same state returns the cached size.
        if (boatBitmap == null || boatBitmapMoving != moving) {
            boatBitmapMoving = moving
            boatBitmap = try {
                // A vector drawable is rasterized at its intrinsic size; a null drawable or any
                // exception falls back to decoding the resource below.
                val vectorDrawable = if (!moving) {
                    ContextCompat.getDrawable(activity, R.drawable.ic_boat_blue_stationary)
                } else {
                    ContextCompat.getDrawable(activity, R.drawable.ic_boat_blue_moving)
                }

                vectorDrawable?.let {
                    val bm = Bitmap.createBitmap(it.intrinsicWidth, it.intrinsicHeight, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bm)
                    it.setBounds(0, 0, canvas.width, canvas.height)
                    it.draw(canvas)
                    bm
                }
            } catch (e: Exception) {
                null
            }

            boatBitmap = boatBitmap ?: when {
                !moving -> BitmapFactory.decodeResource(activity.resources, R.drawable.ic_boat_blue_stationary)
                else -> BitmapFactory.decodeResource(activity.resources, R.drawable.ic_boat_blue_moving)
            }

            val pinRadius = activity.dpToPx(pinWidth)
            // This local shadows the parameter and is in pixels.
            val pinWidth = activity.dpToPx(pinWidth)

            // Height keeps the aspect ratio with integer division: at 100 px width, a 48 by 32
            // image gives 100 * 32 / 48 = 66.
            boatBitmap = scaleImage(boatBitmap!!, pinRadius, (pinWidth * boatBitmap!!.height) / boatBitmap!!.width, false)
        }

        return boatBitmap!!
    }

    var circleBitmap: Bitmap? = null
    var boatBitmap: Bitmap? = null
    /**
     * Records which drawable the cached boat came from; starting as null forces a build on the
     * first call.
     */
    private var boatBitmapMoving: Boolean? = null

    fun getViewport(): AreaCoordinates {
        // Each missing part falls back to LatLng(0, 0), so before a map is set all three corners
        // are (0, 0).
        val center = mapbox?.cameraPosition?.target ?: LatLng(0.0, 0.0)
        val northWest = mapbox?.projection?.visibleRegion?.latLngBounds?.northWest ?: LatLng(0.0, 0.0)
        val southEast = mapbox?.projection?.visibleRegion?.latLngBounds?.southEast ?: LatLng(0.0, 0.0)
        return AreaCoordinates(northWest, center, southEast)
    }

    fun activateLocationComponent() {
        // Does nothing until the style is loaded and either coarse or fine location permission is
        // granted.
        mapbox?.style?.let { style ->
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            ) {
                mapbox?.let { mb ->
                    val component = mb.locationComponent
                    component.activateLocationComponent(
                        LocationComponentActivationOptions.builder(activity, style).build()
                    )
                    component.setLocationComponentEnabled(true)
                    component.cameraMode = CameraMode.TRACKING
                    component.renderMode = RenderMode.NORMAL
                    // Reports currentUser as it is at click time; each activation registers one
                    // more listener.
                    component.addOnLocationClickListener {
                        listener?.onLocationChanged(currentUser)
                    }

                    setUser(currentUser)
                    // Called directly, because setUser with an unchanged user above does not draw
                    // the marker.
                    lastLocation?.let { loc ->
                        createOrUpdateUserSymbol(loc)
                    }
                }
            }
        }
    }

    fun createOrUpdateUserSymbol(location: Location?) {
        val user = currentUser ?: return

        // A null location passes both null checks and returns here.
        if (location?.longitudeString == null && location?.previousLongitude == null) {
            return
        }

        // It creates no symbol itself: it only loads the avatar and hands it to onOwnUserLoaded on
        // the UI thread.
        activity.lifecycleScope.launch {
            user.loadAvatar(activity, avatarCache) { bitmap ->
                activity.runOnUiThread {
                    listener?.onOwnUserLoaded(bitmap)
                }
            }
        }
    }

    /** The symbols can be drawn once the symbol manager exists. */
    fun onSymbolManagerCreated() {
        refreshAllItems()
        createOrUpdateUserSymbol(lastLocation)
    }

    /** A selected member ends the selection of another boat. */
    fun onPersonSelected() {
        clearOtherBoats()
    }

    /** Centres the camera on the location, at zoom 10 or closer. */
    fun resetCamera(location: Location?) {
        // Does nothing when the location or its latLng is null.
        location?.latLng?.let { zoomToPoint(this, it) }
    }

    /** A redraw of an item's symbol image: the helper, the item and its location. */
    class RefreshItemJob(
        @JvmField val mapBoxHelper: MapBoxHelper,
        @JvmField val symbol: MapItem,
        @JvmField val location: Location?
    ) {
        /** Gets the item's avatar; AnnotationIconRunnable then draws the boat image. */
        inner class ItemAvatarLoadedCallback {
            /**
             * Lets the holder of the callback reach the helper, the item and its location through
             * the outer job.
             */
            @JvmField val refreshJob: RefreshItemJob = this@RefreshItemJob
        }
    }

    companion object {

        @JvmStatic
        fun distance(mapboxHelper: MapBoxHelper, start: LatLng, end: LatLng): Double {
            // Plain Euclidean distance in degrees, with longitude and latitude degrees treated as
            // equal units: a difference of 3 and 4 gives 5.0.
            return sqrt((start.longitude - end.longitude).pow(2.0) + (start.latitude - end.latitude).pow(2.0))
        }

        @JvmStatic
        fun zoomToPoint(mapboxHelper: MapBoxHelper, end: LatLng) {
            var zoomLevel: Double? = mapboxHelper.mapbox?.cameraPosition?.zoom
            // Never zooms out: a current zoom of 7.5 becomes 10, and 14 stays 14.
            if (zoomLevel == null || zoomLevel < 10.0) {
                zoomLevel = 10.0
            }
            mapboxHelper.activity.lifecycleScope.apply {
                // The background coroutine only posts the move; the camera itself changes on the
                // UI thread in moveCamera.
                launch(Dispatchers.Default) {
                    moveCamera(mapboxHelper, end, zoomLevel)
                }
            }
        }

        private fun moveCamera(mapboxHelper: MapBoxHelper, location: LatLng, zoom: Double? = null) {
            mapboxHelper.activity.runOnUiThread {
                // moveCamera jumps without animation; a null zoom falls back to 10.
                mapboxHelper.mapbox?.moveCamera(CameraUpdateFactory.newLatLngZoom(location, zoom ?: 10.0))
            }
        }
    }

    init {
        // With the activity as lifecycle owner, these observers get updates only while it is
        // active and are removed when it is destroyed.
        viewModel.user.observe(context, UserChangeObserver(this))

        viewModel.currentLocation.observe(context, LocationObserver(this))

        viewModel.currentTrip.observe(context, TripMembersObserver(this))

        // One calendar and one formatter are created here and shared by every delivery to
        // MemberLocationsObserver.
        val c = Calendar.getInstance()
        val isoFormat = SimpleDateFormat("yyyy-MM-dd    HH:mm:ss.SSS", Locale.getDefault())

        viewModel.locationHistory.observe(context, MemberLocationsObserver(this, c, isoFormat))

        viewModel.selectedMember.observe(context, PersonObserver(this))

        viewModel.mapState.observe(context, MapStateObserver(this))

        viewModel.otherBoats.observe(context, OtherBoatsObserver(this))
    }
}
