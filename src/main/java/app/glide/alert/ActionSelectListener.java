/*
 * Receives the action picked in ActionSheetFragment, just before the sheet dismisses itself.
 */
package app.glide.alert;

import com.lordevel.iqnautics_android.data.models.BottomAction;

public interface ActionSelectListener {
    void onActionChosen(BottomAction bottomAction);
}
