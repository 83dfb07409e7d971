package app.login.onboarding;

import com.lordevel.iqnautics_android.ui.onboarding.OnBoardingFragment;

/**
 * The fragment whose view SetupViewCoroutine sets up.
 */
public final class ViewCreatedLambda {
    public final OnBoardingFragment this$0;

    public ViewCreatedLambda(OnBoardingFragment fragment) {
        this.this$0 = fragment;
    }
}
