/*
 * Declares two no-argument callbacks, onCancel and onConfirm, for an implementer to handle.
 */
package app.glide.alert;

public interface ActionSheetCallback {
    void onCancel();

    void onConfirm();
}
