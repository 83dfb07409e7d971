/*
 * Runs the given Function0 on every click and ignores which view was clicked.
 */
package app.ui.boatinfo;

import kotlin.jvm.functions.Function0;
import android.view.View;

public final class InvokeClickListener implements View.OnClickListener {
    public final Function0 action;

    public InvokeClickListener(Function0 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        this.action.invoke();
    }
}
