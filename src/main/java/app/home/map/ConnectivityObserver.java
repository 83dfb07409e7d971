/*
 * Takes a DisplayConfig and compares its hasInternet flag with the connected flag kept on the
 * fragment's ConnectivityState. Only when the two differ does it store the new flag and post a
 * ConnectivityErrorUpdater for that state's view onto the tvErrorNoConnectivity view. It then
 * builds a tag and a text from both flags and passes them to g.
 */
package app.home.map;

import android.view.ViewGroup;
import android.widget.TextView;

import app.ids.ResourceIds;
import app.ui.boatinfo.ConnectivityErrorUpdater;
import app.ui.boatinfo.ConnectivityState;
import com.lordevel.iqnautics_android.data.models.DisplayConfig;
import com.lordevel.iqnautics_android.ui.home.HomeFragment;

public final class ConnectivityObserver<T> implements y.o.e0_2 {
    public final HomeFragment fragment;

    public ConnectivityObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object o) {
        DisplayConfig config = (DisplayConfig) o;
        ConnectivityState controller = HomeFragment.getConnectivityErrorController(this.fragment);
        boolean connected = config.getHasInternet();
        // The error banner is only updated when the connectivity state changes.
        if (controller.connected != connected) {
            controller.connected = connected;
            ViewGroup viewGroup = controller.view;
            TextView errorView = (TextView) viewGroup.findViewById(ResourceIds.tvErrorNoConnectivity);
            // Posting means the updater runs later from the view's message queue, not inside this
            // call.
            errorView.post(new ConnectivityErrorUpdater(viewGroup, controller));
        }

        controller = HomeFragment.getConnectivityErrorController(this.fragment);
        config.getHasGps();
        if (controller == null) {
            throw null;
        }
        String tag = "TEST66";
        // With hasGps true and hasInternet false, the text is "home true - false".
        String text = "home " + config.getHasGps() + " - " + config.getHasInternet();
        b0.r.c.h.g(tag, "tag");
        b0.r.c.h.g(text, "message");
    }
}
