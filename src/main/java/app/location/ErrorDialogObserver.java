/*
 * Called with an ErrorModel and shows it through the activity's support fragment manager by
 * passing manager, activity and error to S0. A NoAuthToken error is passed over. The result is
 * b0.l.a in both cases.
 */
package app.location;

import com.lordevel.iqnautics_android.data.models.ErrorModel;
import com.lordevel.iqnautics_android.data.models.NoAuthToken;
import com.lordevel.iqnautics_android.ui.main.MainActivity;

import b0.r.c.h;

public final class ErrorDialogObserver extends b0.r.c.i implements b0.r.b.l<ErrorModel, b0.l> {
    public final MainActivity activity;

    @Override
    public b0.l h(ErrorModel errorModel) {
        h.g(errorModel, "it");
        // NoAuthToken errors never reach S0, so a missing token produces nothing from this
        // handler.
        if (!(errorModel instanceof NoAuthToken)) {
            MainActivity mainActivity = this.activity;
            h.g(mainActivity, "$this$showError");
            h.g(errorModel, "error");
            androidx.fragment.app.FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
            h.c(supportFragmentManager, "supportFragmentManager");
            f.e.d.d0.a.S0(supportFragmentManager, mainActivity, errorModel);
        }
        return b0.l.a;
    }

    public ErrorDialogObserver(MainActivity activity) {
        super(1);
        this.activity = activity;
    }
}
