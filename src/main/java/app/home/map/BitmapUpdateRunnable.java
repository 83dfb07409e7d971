/*
 * Runnable that refreshes one map item's image. It reaches the CreateSymbolCoroutine through the
 * captured MarkerTask chain, rebuilds the boat bitmap from the captured Bitmap and passes it to
 * the map under the item's annotation id.
 */
package app.home.map;

import android.graphics.Bitmap;

import java.util.Objects;

import f.e.d.x.e0_2;
import f.e.d.x.v_2;

public final class BitmapUpdateRunnable implements Runnable {
    public final MarkerTask this$0;
    public final Bitmap $bitmap;

    public BitmapUpdateRunnable(MarkerTask markerTask, Bitmap bitmap) {
        this.this$0 = markerTask;
        this.$bitmap = bitmap;
    }

    @Override
    public final void run() {
        // Before the new bitmap is built, i is called with the annotation id on the object that
        // e() returns. A null map or null e() result skips this step but does not end the run.
        v_2 mapboxMap = this.this$0.this$1.this$0.helper.mapboxMap;
        if (mapboxMap != null) {
            e0_2 style = mapboxMap.e();
            if (style != null) {
                style.i(this.this$0.this$1.this$0.mapItem.getAnnotationId());
            }
        }
        CreateSymbolCoroutine coroutine = this.this$0.this$1.this$0;
        // The selected flag is Objects.equals of the annotation id and selectedItemId, so two null
        // ids count as selected.
        Bitmap boatBitmap = coroutine.helper.createBoatBitmap(this.$bitmap, coroutine.location, Objects.equals(coroutine.mapItem.getAnnotationId(), this.this$0.this$1.this$0.helper.selectedItemId), false);
        if (boatBitmap != null) {
            // The map is read again here instead of reusing the earlier reference. If
            // createBoatBitmap returned null, nothing is passed to a.
            v_2 currentMap = this.this$0.this$1.this$0.helper.mapboxMap;
            if (currentMap != null) {
                e0_2 style = currentMap.e();
                if (style != null) {
                    style.a(this.this$0.this$1.this$0.mapItem.getAnnotationId(), boatBitmap, false);
                }
            }
        }
    }
}
