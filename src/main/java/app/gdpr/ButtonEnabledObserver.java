/*
 * Reacts to Boolean values delivered through a(Object) by updating the GdprFragment given as
 * owner, with kind choosing the reaction. Kind 0 enables the continue button only when the value
 * is true, and kind 1 hands the value and the fragment to a helper. Any other kind throws a
 * NullPointerException.
 */
package app.gdpr;

import android.widget.Button;

import com.google.android.material.button.MaterialButton;

import app.ids.ResourceIds;

import y.o.e0_2;

public final class ButtonEnabledObserver<T> implements e0_2 {
    public final int kind;
    public final Object owner;

    public ButtonEnabledObserver(int i, Object receiver) {
        this.kind = i;
        this.owner = receiver;
    }

    @Override public final void a(Object value) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                Boolean isLoading = (Boolean) value;
                GdprFragment gdprFragment = (GdprFragment) this.owner;
                f.e.d.d0.a.U0(gdprFragment, isLoading.booleanValue());
                return;
            }
            throw null;
        }
        GdprFragment gdprFragment = (GdprFragment) this.owner;
        // Unboxing with booleanValue throws NullPointerException if a null value arrives.
        Boolean hasAgreed = (Boolean) value;
        Button button = (MaterialButton) gdprFragment._$_findCachedViewById(ResourceIds.btContinue);
        button.setEnabled(hasAgreed.booleanValue());
    }

}
