/*
 * Action sheet callback: confirming calls SettingsFragment.observeSettings with the fragment, and
 * cancelling does nothing.
 */
package app.settings;

import app.glide.alert.ActionSheetCallback;

import com.lordevel.iqnautics_android.ui.settings.SettingsFragment;

public final class SettingsLogoutListener implements ActionSheetCallback {

  public final SettingsFragment fragment;

  @Override
  public void onConfirm() {
    SettingsFragment.observeSettings(fragment);
  }

  @Override
  public void onCancel() {
  }

  public SettingsLogoutListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }
}
