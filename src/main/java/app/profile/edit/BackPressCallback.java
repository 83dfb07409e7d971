/*
 * Back-press callback that hands each back press to EditProfileFragment.handleBackPress; the
 * dispatcher calls it only while it is enabled, starting from the constructor's flag.
 */
package app.profile.edit;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    public final EditProfileFragment fragment;

    public BackPressCallback(EditProfileFragment fragment2, boolean enabled) {
        super(enabled);
        fragment = fragment2;
    }

    @Override
    public void handleOnBackPressed() {
        EditProfileFragment.handleBackPress(this.fragment);
    }
}
