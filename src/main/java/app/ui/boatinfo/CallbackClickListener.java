/*
 * On each click, runs the overlay's onClose callback, reading the field at click time and ignoring
 * which view was clicked.
 */
package app.ui.boatinfo;

import android.view.View;

public final class CallbackClickListener implements View.OnClickListener {
    public final BoatInfoOverlay holder;

    public CallbackClickListener(BoatInfoOverlay boatInfoOverlay) {
        this.holder = boatInfoOverlay;
    }

    @Override
    public final void onClick(View view) {
        this.holder.onClose.invoke();
    }
}
