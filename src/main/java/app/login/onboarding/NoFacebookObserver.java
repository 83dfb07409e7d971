/*
 * Observer on facebookError. Each value it receives opens an AlertDialogFragment built from the
 * no-Facebook title, description and button strings, with an empty fourth text, a false flag and
 * an EmptyDialogListener. The dialog is shown in the fragment's child fragment manager under the
 * tag "AlertDialogFragment".
 */
package app.login.onboarding;

import com.iqnautics.app.R;
import com.lordevel.iqnautics_android.ui.onboarding.OnBoardingFragment;

import app.glide.alert.AlertDialogFragment;

import y.o.e0_2;

public final class NoFacebookObserver<T> implements e0_2 {
    public final OnBoardingFragment fragment;

    public NoFacebookObserver(OnBoardingFragment onBoardingFragment) {
        this.fragment = onBoardingFragment;
    }

    @Override
    public void a(Object o) {
        b0.l unit = (b0.l) o;
        AlertDialogFragment.Factory factory = AlertDialogFragment.Factory;
        String string = this.fragment.requireContext().getString(R.string.no_facebook_popup_title);
        b0.r.c.h.c(string, "requireContext().getStri….no_facebook_popup_title)");
        String string2 = this.fragment.requireContext().getString(R.string.no_facebook_popup_description);
        b0.r.c.h.c(string2, "requireContext().getStri…cebook_popup_description)");
        String string3 = this.fragment.requireContext().getString(R.string.no_facebook_popup_button);
        b0.r.c.h.c(string3, "requireContext().getStri…no_facebook_popup_button)");
        // Because it uses the child fragment manager, the dialog belongs to the onboarding
        // fragment rather than to its activity.
        factory.newInstance(string, string2, string3, "", false, new EmptyDialogListener()).show(this.fragment.getChildFragmentManager(), "AlertDialogFragment");
    }
}
