/*
 * For each non-null Boolean it receives, this starts a LoginCheckContinuation carrying that value
 * through f.e.d.d0.a.s0 with u.a(fragment). A null value is skipped.
 */
package app.splash;

import com.lordevel.iqnautics_android.ui.splash.SplashFragment;

import y.o.e0_2;
import y.o.u;

public final class LoginCheckObserver<T> implements e0_2 {

  public final SplashFragment fragment;

  public LoginCheckObserver(SplashFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void a(Object value) {
    Boolean loggedIn = (Boolean)value;
    if(loggedIn != null) {
      f.e.d.d0.a.s0(u.a(this.fragment), null, null, new LoginCheckContinuation(this, loggedIn, null), 3, null);
    }
  }
}
