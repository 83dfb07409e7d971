/*
 * Turns a chosen BottomAction into a call on the sheet's listener and then dismisses that sheet.
 * ActionAdapter reaches it through h on each row tap.
 */
package app.glide.alert;

import b0.r.b.l;
import b0.r.c.i;

import com.lordevel.iqnautics_android.data.models.BottomAction;

public final class ActionChooseHandler extends i implements l<BottomAction, b0.l> {
    public final ActionSheetFragment sheet;

    public ActionChooseHandler(ActionSheetFragment actionSheetFragment) {
        super(1);
        this.sheet = actionSheetFragment;
    }

    @Override
    public b0.l h(BottomAction bottomAction) {
        ActionSelectListener actionSelectListener = this.sheet.listener;
        // The listener is read at tap time, so it must be assigned on the sheet before any row is
        // tapped.
        actionSelectListener.onActionChosen(bottomAction);
        this.sheet.dismiss();
        return b0.l.a;
    }
}
