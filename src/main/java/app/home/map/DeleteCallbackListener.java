/*
 * Callback for the delete-trip dialog: confirming calls HomeFragment.deleteCurrentTrip with the
 * stored fragment, and cancelling does nothing.
 */
package app.home.map;

import com.lordevel.iqnautics_android.ui.home.HomeFragment;

import app.glide.alert.ActionSheetCallback;

public final class DeleteCallbackListener implements ActionSheetCallback {
    public final HomeFragment fragment;

    public DeleteCallbackListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        HomeFragment.deleteCurrentTrip(this.fragment);
    }
}
