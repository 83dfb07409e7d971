/*
 * Copies editedName from the view model into the etFlotillaName field when the two differ.
 */
package app.trip.create;

import android.text.Editable;

import androidx.appcompat.widget.AppCompatEditText;

import app.ids.ResourceIds;
import b0.r.c.h;
import y.o.e0_2;

public final class NameTextObserver<T> implements e0_2 {
    public final CreateTripFragment fragment;
    public NameTextObserver(CreateTripFragment createTripFragment) {
        this.fragment = createTripFragment;
    }
    @Override
    public void a(Object t) {
        String str = (String) t;
        if (str != null) {
            AppCompatEditText appCompatEditText = (AppCompatEditText) this.fragment.findCachedView(ResourceIds.etFlotillaName);
            h.c(appCompatEditText, "etFlotillaName");
            Editable text = appCompatEditText.getText();
            // Writing only on a difference stops a repeat setText of the same text, which would
            // move the cursor and fire NameTextWatcher again. A null field text or a null name
            // leaves the field untouched.
            if (text != null && !h.b(text.toString(), str)) {
                AppCompatEditText appCompatEditText2 = (AppCompatEditText) this.fragment.findCachedView(ResourceIds.etFlotillaName);
                appCompatEditText2.setText(str);
            }
        }
    }
}
