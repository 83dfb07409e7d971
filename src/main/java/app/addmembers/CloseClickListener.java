/*
 * Close-button handler that calls the navigate helper with Screen.addMembers, the same call
 * BackPressCallback makes, so closing and pressing back lead to the same place.
 */
package app.addmembers;

import android.view.View;

import app.extensions.FragmentExtensionsKt;
import app.navigation.screens.Screen;

public final class CloseClickListener implements View.OnClickListener {
    public final AddMembersFragment fragment;

    public CloseClickListener(AddMembersFragment addMembersFragment) {
        this.fragment = addMembersFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddMembersFragment addMembersFragment = this.fragment;

        Screen screen = Screen.none;

        Screen screen2 = Screen.addMembers;
        FragmentExtensionsKt.navigate(addMembersFragment, screen2);
    }
}
