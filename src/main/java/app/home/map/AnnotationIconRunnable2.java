/*
 * Passes the item's annotation id to i on the map's e() object, then builds a boat bitmap from the
 * stored bitmap and the job's location and passes it, scaled by 1.3, to a under the same id. Each
 * map and e() lookup is null-checked, and a null boat bitmap ends the run after the first step.
 */
package app.home.map;

import android.graphics.Bitmap;

public final class AnnotationIconRunnable2 implements Runnable {
    public final Avatar_1 task;

    public final Bitmap bitmap;

    @Override
    public final void run() {
        f.e.d.x.v_2 mapboxMap = this.task.job.helper.mapboxMap;
        if (mapboxMap != null) {
            f.e.d.x.e0_2 style = mapboxMap.e();
            if (style != null) {
                style.i(this.task.job.item.getAnnotationId());
            }
        }

        // The third argument is the result of b0.r.c.h.b on the item's id and the helper's
        // selectedItemId, and the last argument is always true.
        Bitmap boatBitmap = this.task.job.helper.createBoatBitmap(this.bitmap, this.task.job.location, b0.r.c.h.b(this.task.job.item.getId(), this.task.job.helper.selectedItemId), true);
        if (boatBitmap != null) {
            mapboxMap = this.task.job.helper.mapboxMap;
            if (mapboxMap != null) {
                f.e.d.x.e0_2 style = mapboxMap.e();
                if (style != null) {
                    String annotationId = this.task.job.item.getAnnotationId();
                    // The int casts truncate: a 41 by 40 bitmap becomes 53 by 52, since 41 times
                    // 1.3 is 53.3.
                    b0.r.c.h.g(boatBitmap, "$this$resize");
                    // Re-adds the icon enlarged by 30%.
                    style.a(annotationId, f.e.d.d0.a.L0(boatBitmap, (int) (1.3F * (float) boatBitmap.getWidth()), (int) (1.3F * (float) boatBitmap.getHeight()), false), false);
                }
            }
        }
    }

    public AnnotationIconRunnable2(Avatar_1 task, Bitmap bitmap) {
        this.task = task;
        this.bitmap = bitmap;
    }
}
