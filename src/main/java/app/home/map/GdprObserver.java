package app.home.map;

import app.gdpr.GdprFragment;
import com.lordevel.iqnautics_android.data.models.User;
import com.lordevel.iqnautics_android.ui.home.HomeFragment;

/**
 * Shows the consent dialog when the observed user has not accepted it yet.
 */
public final class GdprObserver<T> implements y.o.e0_2 {
    public final HomeFragment fragment;

    public GdprObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object o) {
        User user = (User) o;
        if (user != null) {
            if (user.getGdprAcceptedAt() == null) {
                // Needs createdAt and notificationsInfo to be loaded, and nothing already under
                // "gdpr_fragment", so repeated emissions show one dialog; showNow adds it at once,
                // so an emission right after this one finds it.
                if (user.getCreatedAt() != null && user.getNotificationsInfo() != null && this.fragment.getChildFragmentManager().findFragmentByTag("gdpr_fragment") == null) {
                    (new GdprFragment()).showNow(this.fragment.getChildFragmentManager(), "gdpr_fragment");
                }
            }
        }
    }
}
