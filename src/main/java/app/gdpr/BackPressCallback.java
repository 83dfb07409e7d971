package app.gdpr;

import androidx.activity.OnBackPressedCallback;

/**
 * Registered enabled, so while it is attached it takes back presses that would otherwise reach the
 * activity.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final GdprFragment fragment;

    public BackPressCallback(GdprFragment fragment, boolean z) {
        super(z);
        this.fragment = fragment;
    }

    // Back presses are swallowed while the dialog is shown
    @Override
    public void handleOnBackPressed() {
    }
}
