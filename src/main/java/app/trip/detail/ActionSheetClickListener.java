/*
 * Handles two clicks on the trip detail screen by kind: 0 navigates back, and 1 shows an action
 * sheet listing the fragment's bottomActions, with a BottomActionListener wrapping the fragment as
 * its callback. Any other kind throws a NullPointerException.
 */
package app.trip.detail;

import android.os.Bundle;
import android.view.View;

import com.lordevel.iqnautics_android.data.models.BottomAction;

import java.util.ArrayList;

import app.glide.alert.ActionSheetFragment;

public final class ActionSheetClickListener implements View.OnClickListener {
    public final int kind;
    public final Object fragment;

    public ActionSheetClickListener(int i, Object receiver) {
        this.kind = i;
        this.fragment = receiver;
    }

    @Override public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            TripDetailFragment.navigateBack((TripDetailFragment) this.fragment);
        } else if (i == 1) {
            TripDetailFragment tripDetailFragment = (TripDetailFragment) this.fragment;
            ArrayList<BottomAction> actions = tripDetailFragment.bottomActions;
            // bottomActions must be set before the menu is clicked; while it is null the click
            // throws IllegalStateException instead of showing an empty sheet.
            if (actions != null) {
                BottomActionListener bottomActionListener = new BottomActionListener(tripDetailFragment);
                ActionSheetFragment actionSheetFragment = new ActionSheetFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("ACTION_LIST_KEY", actions);
                actionSheetFragment.listener = bottomActionListener;
                actionSheetFragment.setArguments(bundle);
                // The sheet goes to the child fragment manager under an empty tag, so it cannot be
                // found by its class name the way the edit profile sheet can.
                actionSheetFragment.show(tripDetailFragment.getChildFragmentManager(), "");
                return;
            }
            throw new IllegalStateException("lateinit property actions has not been initialized");
        } else {
            throw null;
        }
    }
}
