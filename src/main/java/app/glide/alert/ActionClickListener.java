/*
 * Forwards a row tap to the owning adapter's onActionChoose with the action bound to that row, and
 * ignores the tapped view itself.
 */
package app.glide.alert;

import android.view.View;

import com.lordevel.iqnautics_android.data.models.BottomAction;

public final class ActionClickListener implements View.OnClickListener {

    public final BottomAction action;
    public final ActionAdapter.ViewHolder holder;

    public ActionClickListener(ActionAdapter.ViewHolder viewHolder, BottomAction bottomAction) {
        this.holder = viewHolder;
        this.action = bottomAction;
    }

    @Override
    public final void onClick(View view) {
        this.holder.getAdapter().onActionChoose.h(this.action);
    }
}
