/*
 * Callback for the leave-trip dialog: confirming calls HomeFragment.leaveCurrentTrip with the
 * stored fragment, and cancelling does nothing.
 */
package app.home.map;

import com.lordevel.iqnautics_android.ui.home.HomeFragment;

import app.glide.alert.ActionSheetCallback;

public final class LeaveCallbackListener implements ActionSheetCallback {
    public final HomeFragment fragment;

    public LeaveCallbackListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        HomeFragment.leaveCurrentTrip(this.fragment);
    }
}
