/*
 * Back-press callback whose a() calls SettingsFragment.openLink with the fragment; its enabled
 * flag is passed to the superclass.
 */
package app.settings;

import com.lordevel.iqnautics_android.ui.settings.SettingsFragment;

public final class BackPressedCallback extends y.a.b {

  public final SettingsFragment fragment;

  @Override
  public void a() {
    SettingsFragment.openLink(fragment);
  }

  public BackPressedCallback(SettingsFragment fragment, boolean enabled) {
    super(enabled);
    this.fragment = fragment;
  }

}
