/*
 * Handles three clicks on the edit profile screen, chosen by kind: 0 runs the fragment's back
 * handling, 1 opens an action sheet offering take photo and pick photo, and 2 opens a delete
 * account confirmation dialog. Both popups are built the same way: arguments go into a Bundle
 * under fixed string keys, and a callback object wrapping the fragment is set as listener before
 * show. Any other kind throws a NullPointerException.
 */
package app.profile.edit;

import android.os.Bundle;
import android.view.View;

import com.iqnautics.app.R;
import com.lordevel.iqnautics_android.data.models.BottomActionKt;

import java.util.ArrayList;

import app.glide.alert.ActionSheetFragment;
import app.glide.alert.AlertDialogFragment;

public final class AccountClickListener implements View.OnClickListener {
    public final int kind;
    public final Object fragment;

    public AccountClickListener(int i, Object receiver) {
        this.kind = i;
        this.fragment = receiver;
    }

    @Override public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            EditProfileFragment.handleBackPress((EditProfileFragment) this.fragment);
        } else if (i == 1) {
            EditProfileFragment editProfileFragment = (EditProfileFragment) this.fragment;
            // A listener built with a null receiver reaches throw null, so the click fails with a
            // NullPointerException.
            if (editProfileFragment != null) {
                ArrayList actions = new ArrayList();
                actions.add(BottomActionKt.getTAKE_PHOTO());
                actions.add(BottomActionKt.getPICK_PHOTO());
                PhotoSourceAction photoSourceAction = new PhotoSourceAction(editProfileFragment);
                ActionSheetFragment actionSheetFragment = new ActionSheetFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("ACTION_LIST_KEY", actions);
                actionSheetFragment.listener = photoSourceAction;
                actionSheetFragment.setArguments(bundle);
                // The sheet is shown through the child fragment manager, so it belongs to the edit
                // profile fragment, while the delete dialog below goes to the activity's manager.
                actionSheetFragment.show(editProfileFragment.getChildFragmentManager(), ActionSheetFragment.class.getSimpleName());
                return;
            }
            throw null;
        } else if (i == 2) {
            EditProfileFragment editProfileFragment = (EditProfileFragment) this.fragment;
            String title = editProfileFragment.getString(R.string.title_alert_delete_account);
            String message = editProfileFragment.getString(R.string.description_alert_delete_account);
            String positiveButtonText = editProfileFragment.getString(R.string.label_delete);
            String negativeButtonText = editProfileFragment.getString(android.R.string.no);
            ProfileLoadAction profileLoadAction = new ProfileLoadAction(editProfileFragment);
            AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("TITLE_KEY", title);
            bundle.putString("MESSAGE_KEY", message);
            bundle.putString("POSITIVE_BUTTON_TEXT_KEY", positiveButtonText);
            bundle.putString("NEGATIVE_BUTTON_TEXT_KEY", negativeButtonText);
            // The negative button is made visible explicitly so the user can back out of deleting
            // the account.
            bundle.putBoolean("NEGATIVE_BUTTON_VISIBLE_KEY", true);
            alertDialogFragment.setArguments(bundle);
            alertDialogFragment.listener = profileLoadAction;
            androidx.fragment.app.FragmentActivity requireActivity = editProfileFragment.requireActivity();
            // requireActivity throws if the fragment is detached when the click arrives.
            alertDialogFragment.show(requireActivity.getSupportFragmentManager(), AlertDialogFragment.class.getSimpleName());
        } else {
            throw null;
        }
    }
}
