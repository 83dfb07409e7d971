package app.ui.boatinfo;

import android.view.View;

/**
 * Runs the stored function on every click, whichever view was clicked.
 */
public final class InvokeClickListener implements View.OnClickListener {
    public final b0.r.b.a action;

    public InvokeClickListener(b0.r.b.a action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        this.action.invoke();
    }
}
