/*
 * Click handler holding the fragment it was made for; every click asks navigateTo to move from
 * that fragment to Screen.settings.
 */
package app.profile;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.extensions.FragmentExtensionsKt;
import app.navigation.screens.Screen;

/**
 * btSettings on the profile tab: opens the settings.
 */
public final class SettingsClickListener implements View.OnClickListener {
  public final Fragment fragment;

  public SettingsClickListener(Fragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    FragmentExtensionsKt.navigateTo(this.fragment, Screen.settings);
  }
}
