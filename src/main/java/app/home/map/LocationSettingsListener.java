/*
 * Callback that, on confirm, opens the system location source settings through the
 * android.settings.LOCATION_SOURCE_SETTINGS intent action from the stored fragment; cancelling
 * does nothing.
 */
package app.home.map;

import android.content.Intent;

import com.lordevel.iqnautics_android.ui.home.HomeFragment;

import app.glide.alert.ActionSheetCallback;

public final class LocationSettingsListener implements ActionSheetCallback {
    public final HomeFragment fragment;

    public LocationSettingsListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        this.fragment.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
    }
}
