/*
 * Routes a click on the onboarding screen to Google sign-in when kind is 0 or Facebook sign-in
 * when kind is 1, passing the held OnBoardingFragment. Any other kind throws a
 * NullPointerException when clicked.
 */
package app.login.onboarding;

import android.view.View;

import com.lordevel.iqnautics_android.ui.onboarding.OnBoardingFragment;

public final class OnBoardingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object fragment;

    public OnBoardingClickListener(int i, Object receiver) {
        this.kind = i;
        this.fragment = receiver;
    }

    @Override public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            // The cast fails with ClassCastException if the receiver is not an OnBoardingFragment.
            OnBoardingFragment.Companion.loginWithGoogle((OnBoardingFragment) this.fragment);
        } else if (i == 1) {
            OnBoardingFragment.Companion.loginWithFacebook((OnBoardingFragment) this.fragment);
        } else {
            throw null;
        }
    }
}
