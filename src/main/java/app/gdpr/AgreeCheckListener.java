/*
 * Forwards each change of the agreement checkbox to the GDPR view model by passing the new checked
 * state to agreed.i.
 */
package app.gdpr;

import android.widget.CompoundButton;

public final class AgreeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final GdprFragment fragment;

    public AgreeCheckListener(GdprFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.fragment.getViewModel().agreed.i(z);
    }
}
