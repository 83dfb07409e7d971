/*
 * Callback that takes an ErrorModel for the onboarding fragment, builds an "Error: " string from
 * its title, and passes the fragment and the error to f.e.d.d0.a.R0 unless the error is a
 * CanceledError. SetupViewCoroutine wraps it in an EventObserver and gives it to the view model's
 * error field, so it receives the payload of each error Event rather than the Event itself.
 */
package app.login.onboarding;

import com.lordevel.iqnautics_android.data.models.CanceledError;
import com.lordevel.iqnautics_android.data.models.ErrorModel;
import com.lordevel.iqnautics_android.ui.onboarding.OnBoardingFragment;

public final class ErrorHandler extends b0.r.c.i implements b0.r.b.l<ErrorModel, b0.l> {
    public final OnBoardingFragment fragment;

    public ErrorHandler(OnBoardingFragment onBoardingFragment) {
        super(1);
        this.fragment = onBoardingFragment;
    }

    @Override
    public b0.l h(ErrorModel obj) {
        ErrorModel errorModel = (ErrorModel) obj;
        b0.r.c.h.g(errorModel, "it");
        StringBuilder sb = new StringBuilder();
        sb.append("Error: ");
        sb.append(errorModel.getTitle());
        String sb2 = sb.toString();
        b0.r.c.h.g("--LoginScreen--", "tag");
        b0.r.c.h.g(sb2, "message");
        // A cancelled login is not shown to the user
        if (!(errorModel instanceof CanceledError)) {
            f.e.d.d0.a.R0(this.fragment, errorModel);
        }
        return b0.l.a;
    }
}
