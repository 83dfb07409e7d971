/*
 * Moves on to onboarding when it receives TRUE by casting the fragment's activity to
 * SplashActivity and calling navigateToOnBoarding. FALSE, null, or a host that is not a
 * SplashActivity do nothing, so a different host activity does not cause a ClassCastException.
 */
package app.splash;

import com.lordevel.iqnautics_android.ui.splash.SplashActivity;
import com.lordevel.iqnautics_android.ui.splash.SplashFragment;

import y.o.e0_2;

public final class SplashNavigationObserver<T> implements e0_2 {

  public final SplashFragment fragment;

  public SplashNavigationObserver(SplashFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void a(Object value) {
    Boolean navigate = (Boolean)value;
    if(navigate != null && navigate.booleanValue()) {
      androidx.fragment.app.FragmentActivity activity = this.fragment.requireActivity();
      SplashActivity splashActivity = (SplashActivity)(activity instanceof SplashActivity ? activity : null);
      if(splashActivity != null) {
        splashActivity.navigateToOnBoarding();
      }
    }
  }
}
