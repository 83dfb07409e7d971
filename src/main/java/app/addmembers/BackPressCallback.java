/*
 * Handles a back press on the add-members screen by replacing the default back behaviour with a
 * call to the navigate helper for Screen.addMembers, the same call the close button makes. The
 * boolean passed to the constructor sets whether the callback starts enabled.
 */
package app.addmembers;

import androidx.activity.OnBackPressedCallback;

import app.extensions.FragmentExtensionsKt;
import app.navigation.screens.Screen;

public final class BackPressCallback extends OnBackPressedCallback {
    public final AddMembersFragment fragment;

    public BackPressCallback(AddMembersFragment addMembersFragment, boolean z) {
        super(z);
        this.fragment = addMembersFragment;
    }

    @Override
    public void handleOnBackPressed() {
        AddMembersFragment addMembersFragment = this.fragment;
        if (addMembersFragment == null) {
            throw null;
        }
        Screen screen = Screen.none;
        Screen screen2 = Screen.addMembers;
        FragmentExtensionsKt.navigate(addMembersFragment, screen2);
    }
}
