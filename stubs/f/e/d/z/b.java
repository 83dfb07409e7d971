// Stand-in for the Mapbox map SDK's ConnectivityReceiver under its shrunk name: one receiver per application
// context (e), registered by MapFragment while any map view is started (c counts them; b is the context). The
// stand-in map loads nothing over the network, so connectivity changes need no handling.
package f.e.d.z;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class b extends BroadcastReceiver {
    public static b e;

    public final Context b;
    public int c;

    private b(Context context) {
        this.b = context;
    }

    /** instance(context); a new (test) application gets a new receiver. */
    public static synchronized b a(Context context) {
        Context appContext = context.getApplicationContext();
        if (e == null || e.b != appContext) {
            e = new b(appContext);
        }
        return e;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
