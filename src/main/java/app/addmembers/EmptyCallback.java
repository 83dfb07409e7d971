/*
 * Action-sheet callback whose confirm and cancel both do nothing, for dialogs needing no
 * follow-up.
 */
package app.addmembers;

import app.glide.alert.ActionSheetCallback;

public final class EmptyCallback implements ActionSheetCallback {
    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
    }
}
