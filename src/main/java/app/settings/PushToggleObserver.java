/*
 * Observer that casts each value to Boolean and passes it, together with the fragment, to
 * f.e.d.d0.a.U0.
 */
package app.settings;

import com.lordevel.iqnautics_android.ui.settings.SettingsFragment;

import y.o.e0_2;

public final class PushToggleObserver<T> implements e0_2 {

  public final SettingsFragment fragment;

  @Override
  public void a(Object o) {
    Boolean it = (Boolean) o;
    SettingsFragment target = fragment;
    b0.r.c.h.c(it, "it");
    f.e.d.d0.a.U0(target, it);
  }

  public PushToggleObserver(SettingsFragment fragment) {

    this.fragment = fragment;
  }
}
