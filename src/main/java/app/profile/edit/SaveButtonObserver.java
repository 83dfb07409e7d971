/*
 * Applies a Boolean value to EditProfileFragment by kind: kind 0 passes it to showLoading, and
 * kind 1 sets whether the save button is enabled.
 */
package app.profile.edit;

import android.widget.TextView;

import app.ids.ResourceIds;
import app.extensions.FragmentExtensionsKt;
import y.o.e0_2;

public final class SaveButtonObserver<T> implements e0_2 {
    public final int kind;
    public final Object owner;

    public SaveButtonObserver(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // y.o.e0_2
    public final void a(Object obj) {
        Boolean bool = (Boolean) obj;
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            } else if (bool != null) {
                boolean booleanValue = bool.booleanValue();
                TextView textView = (TextView) ((EditProfileFragment) this.owner).findCachedView(ResourceIds.btSave);
                b0.r.c.h.c(textView, "btSave");
                textView.setEnabled(booleanValue);
            }
        } else {
            // Unlike kind 1, this branch has no null check of its own before unboxing the value.
            EditProfileFragment editProfileFragment = (EditProfileFragment) this.owner;
            b0.r.c.h.c(bool, "it");
            FragmentExtensionsKt.showLoading(editProfileFragment, bool.booleanValue());
        }
    }
}
