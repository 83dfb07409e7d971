/*
 * Observer on the view model's loading field. Each Boolean it receives is formatted into an "Is
 * Loading: " string, then unboxed and passed along with the fragment to f.e.d.d0.a.U0.
 */
package app.login.onboarding;

import com.lordevel.iqnautics_android.ui.onboarding.OnBoardingFragment;

import y.o.e0_2;

public final class LoadingObserver<T> implements e0_2 {
    public final OnBoardingFragment fragment;

    public LoadingObserver(OnBoardingFragment onBoardingFragment) {
        this.fragment = onBoardingFragment;
    }

    @Override
    public void a(Object o) {
        Boolean it = (Boolean) o;
        StringBuilder sb = new StringBuilder();
        sb.append("Is Loading: ");
        sb.append(it);
        String sb2 = sb.toString();
        b0.r.c.h.g("--LoginScreen--", "tag");
        b0.r.c.h.g(sb2, "message");
        OnBoardingFragment onBoardingFragment = this.fragment;
        b0.r.c.h.c(it, "it");
        // booleanValue() throws NullPointerException if loading ever carries null.
        f.e.d.d0.a.U0(onBoardingFragment, it.booleanValue());
    }
}
