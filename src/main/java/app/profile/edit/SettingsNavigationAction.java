/*
 * Action-sheet callback that navigates to Screen.editProfile when confirmed and does nothing when
 * cancelled; it holds the fragment only to navigate from it.
 */
package app.profile.edit;

import app.extensions.FragmentExtensionsKt;
import app.glide.alert.ActionSheetCallback;
import app.navigation.screens.Screen;

public final class SettingsNavigationAction implements ActionSheetCallback {
    public final EditProfileFragment fragment;

    @Override
    public void onConfirm() {
        FragmentExtensionsKt.navigateTo(this.fragment, Screen.editProfile);
    }

    public SettingsNavigationAction(EditProfileFragment fragment2) {
        fragment = fragment2;
    }

    @Override
    public void onCancel() {
    }
}
