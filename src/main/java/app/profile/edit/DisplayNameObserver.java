/*
 * Keeps the display-name input in step with the observed name LiveData. A blank name turns on the
 * layout's empty-field error, and a non-blank one clears it. A re-layout is requested only when
 * that error state flips. The EditText is rewritten last, and only when its text differs.
 */
package app.profile.edit;

import android.text.Editable;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;
import com.iqnautics.app.R;

import app.ids.ResourceIds;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DisplayNameObserver<T> implements Observer {
    public final EditProfileFragment fragment;

    @Override
    public void onChanged(Object t) {
        String it = (String) t;
        if (it == null) {
            // A null name is treated as empty, so it shows the empty-field error just like a blank
            // one.
            it = "";
        }

        // Reads whether an error is already showing, so the same error is not set again on every
        // change.
        boolean error = Intrinsics.areEqual(((TextInputLayout) fragment._$_findCachedViewById(ResourceIds.tilDisplayName)).isErrorEnabled(), (Object) true);
        boolean layoutChanged = false;
        // Example: "   " trims to length 0, so with no error yet the error is switched on; a later
        // "Bob" clears it.
        if (StringsKt.trim((CharSequence) it).toString().length() == 0 && !error) {
            layoutChanged = true;
            ((TextInputLayout) fragment._$_findCachedViewById(ResourceIds.tilDisplayName)).setErrorEnabled(true);
            ((TextInputLayout) fragment._$_findCachedViewById(ResourceIds.tilDisplayName)).setError((CharSequence) fragment.getString(R.string.error_empty_field));
        } else {
            boolean notBlank = false;
            if (StringsKt.trim((CharSequence) it).toString().length() > 0) {
                notBlank = true;
            }

            if (notBlank && error) {
                layoutChanged = true;
                ((TextInputLayout) fragment._$_findCachedViewById(ResourceIds.tilDisplayName)).setErrorEnabled(false);
                ((TextInputLayout) fragment._$_findCachedViewById(ResourceIds.tilDisplayName)).setError((CharSequence) null);
            }
        }

        // Toggling the error can change the layout's height, so both the layout and its parent are
        // re-measured.
        if (layoutChanged) {
            ((TextInputLayout) fragment._$_findCachedViewById(ResourceIds.tilDisplayName)).requestLayout();
            TextInputLayout displayNameLayout = (TextInputLayout) fragment._$_findCachedViewById(ResourceIds.tilDisplayName);
            displayNameLayout.getParent().requestLayout();
        }

        Editable currentText = ((AppCompatEditText) fragment._$_findCachedViewById(ResourceIds.etDisplayName)).getText();
        // Skipping equal text breaks a cycle: setText fires DisplayNameTextWatcher, which writes
        // back into this LiveData while the field is focused.
        if (!Intrinsics.areEqual((Object) (currentText != null ? currentText.toString() : null), (Object) it)) {
            ((AppCompatEditText) fragment._$_findCachedViewById(ResourceIds.etDisplayName)).setText((CharSequence) it);
        }

    }

    public DisplayNameObserver(EditProfileFragment fragment2) {
        fragment = fragment2;
    }
}
