/*
 * Click listener that calls SettingsFragment.openLink with its fragment, the same call
 * BackPressedCallback makes on a back press.
 */
package app.settings;

import android.view.View;

import com.lordevel.iqnautics_android.ui.settings.SettingsFragment;

public final class BackClickListener implements View.OnClickListener {

  public final SettingsFragment fragment;

  @Override
  public final void onClick(View it) {
    SettingsFragment.openLink(fragment);
  }

  public BackClickListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

}
