/*
 * Decides whether a position lies on water by downloading a one-pixel static map image centred on
 * it and comparing that pixel with the colours in WaterMapState. The request hides labels, roads,
 * points of interest, transit and most land detail at zoom 11, so the pixel shows the bare surface
 * colour. create and invoke start the coroutine the same way as the local check, and all the work
 * runs in invokeSuspend.
 */
package app.water;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.lordevel.iqnautics_android.utils.helpers.GoogleIsWaterHelper$getRemoteStaticMapIsWater$2", f = "IsWaterHelper.kt", l = {}, m = "invokeSuspend")
public final class RemoteWaterCheck extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    // The scope handed in by create or invoke on the fresh instance.
    public CoroutineScope scope;
    public final LatLng position;

    public RemoteWaterCheck(LatLng position, Continuation completion) {
        super(2, completion);
        this.position = position;
    }

    @Override public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A new instance is built for each start, with the same position.
        RemoteWaterCheck item = new RemoteWaterCheck(position, completion);
        item.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) item;
    }

    @Override public final Object invoke(CoroutineScope obj, Continuation<? super Boolean> obj2) {
        RemoteWaterCheck item = new RemoteWaterCheck(position, obj2);
        item.scope = obj;
        return item.invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Reads the single pixel of a styled static map at the position and compares its colour.
     */
    @Override public final Object invokeSuspend(Object result) {
        f.e.d.d0.a.g1(result);

        LatLng markerPos = position;
        // Without a position there is nothing to request, so null is returned; every other exit
        // returns TRUE or FALSE.
        if (markerPos == null)  return null;

        try {
            // Remote -- maps static api
            String url = com.iqnautics.app.BuildConfig.REST_URL + "maps/api/staticmap?key=YOUR_API_KEY&center="
                    + markerPos.latitude + "," + markerPos.longitude
                    + "&zoom=11&format=png&maptype=roadmap&style=element:labels%7Cvisibility:off&style=feature:administrative%7Celement:geometry%7Cvisibility:off&style=feature:administrative.land_parcel%7Cvisibility:off&style=feature:administrative.neighborhood%7Cvisibility:off&style=feature:landscape.natural.landcover%7Cvisibility:off&style=feature:landscape.natural.terrain%7Cvisibility:off&style=feature:landscape.natural.terrain%7Celement:geometry.fill%7Cvisibility:off&style=feature:landscape.natural.terrain%7Celement:geometry.stroke%7Cvisibility:off&style=feature:landscape.natural.terrain%7Celement:labels.icon%7Cvisibility:off&style=feature:landscape.natural.terrain%7Celement:labels.text%7Cvisibility:off&style=feature:landscape.natural.terrain%7Celement:labels.text.fill%7Cvisibility:off&style=feature:landscape.natural.terrain%7Celement:labels.text.stroke%7Cvisibility:off&style=feature:poi%7Cvisibility:off&style=feature:road%7Cvisibility:off&style=feature:road%7Celement:labels.icon%7Cvisibility:off&style=feature:transit%7Cvisibility:off&size=1x1";
            Bitmap bitmap;
            // try-with-resources closes the stream even when decoding throws; the network read
            // runs synchronously on whatever thread executes the coroutine.
            try (InputStream in = new URL(url).openConnection().getInputStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            // A response that can't be decoded as an image counts as not water.
            if (bitmap == null) return Boolean.FALSE;
            // The image is 1x1, so pixel 0,0 is its only pixel.
            int color = bitmap.getPixel(0, 0);

            // Only an exact ARGB match with waterColor returns TRUE; landColor and any other
            // colour, even one unit off, give FALSE.
            if (color == WaterMapState.waterColor) {
                // right color
                return Boolean.TRUE;
            }
            if (color == WaterMapState.landColor) {
                // wrong color
                return Boolean.FALSE;
            }
            // unknown color
            return Boolean.FALSE;
        } catch (IOException e) {
            // Only IOException is caught here; network or stream failures are printed and reported
            // as FALSE rather than null.
            e.printStackTrace();
        }
        return Boolean.FALSE;
    }
}
