/*
 * Action-sheet callback whose cancel and confirm both do nothing, for a sheet that needs no
 * reaction.
 */
package app.home.map;

import app.glide.alert.ActionSheetCallback;

public final class EmptyCallback implements ActionSheetCallback {
    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
    }
}
