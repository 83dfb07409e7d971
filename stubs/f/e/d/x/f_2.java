// Stand-in for the Mapbox map SDK's AttributionDialogManager under its shrunk name: h is the attribution dialog
// while one shows. The placeholder map has no attribution button, so none ever does.
package f.e.d.x;

import android.app.AlertDialog;

public final class f_2 {
    public AlertDialog h;
}
