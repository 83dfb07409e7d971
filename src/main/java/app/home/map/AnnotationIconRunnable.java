/*
 * Runs when an item's avatar bitmap has loaded, to refresh that item's map icon. Using the
 * symbol's annotation id, it first calls the current style's i. It then builds a boat bitmap from
 * the avatar and the job's location, flagged as selected when that id equals the helper's
 * selectedItemId, and hands the result to the style's a under the same id. Each style call is
 * skipped when the map or its style is null, and the second also when no bitmap was built.
 */
package app.home.map;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class AnnotationIconRunnable implements Runnable {
    public final Bitmap bitmap;
    public final MapBoxHelper.RefreshItemJob.ItemAvatarLoadedCallback ref;

    public AnnotationIconRunnable(MapBoxHelper.RefreshItemJob.ItemAvatarLoadedCallback itemAvatarLoadedCallback, Bitmap bitmap) {
        this.ref = itemAvatarLoadedCallback;
        this.bitmap = bitmap;
    }

    @Override // java.lang.Runnable
    public final void run() {
        f.e.d.x.v_2 mapboxMap = this.ref.refreshJob.mapBoxHelper.mapboxMap;
        if (mapboxMap != null) {
            f.e.d.x.e0_2 style = mapboxMap.e();
            if (style != null) {
                style.i(this.ref.refreshJob.symbol.getAnnotationId());
            }
        }
        MapBoxHelper.RefreshItemJob refreshItemJob = this.ref.refreshJob;
        Bitmap createBoatBitmap = refreshItemJob.mapBoxHelper.createBoatBitmap(this.bitmap, refreshItemJob.location, Intrinsics.areEqual(refreshItemJob.symbol.getAnnotationId(), this.ref.refreshJob.mapBoxHelper.selectedItemId), false);
        if (createBoatBitmap != null) {
            f.e.d.x.v_2 mapboxMap2 = this.ref.refreshJob.mapBoxHelper.mapboxMap;
            if (mapboxMap2 != null) {
                f.e.d.x.e0_2 style2 = mapboxMap2.e();
                if (style2 != null) {
                    style2.a(this.ref.refreshJob.symbol.getAnnotationId(), createBoatBitmap, false);
                }
            }
        }
    }
}
