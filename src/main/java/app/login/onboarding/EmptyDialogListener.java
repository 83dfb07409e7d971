/*
 * Action sheet callback whose confirm and cancel handlers both do nothing, for dialogs that need
 * no response.
 */
package app.login.onboarding;

import app.glide.alert.ActionSheetCallback;

public final class EmptyDialogListener implements ActionSheetCallback {

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
    }
}
