/*
 * Writes the view model's message into the message field.
 */
package app.addmembers;

import android.text.Editable;
import android.text.Spanned;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.Observer;

import app.ids.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

public final class MessageObserver<T> implements Observer<Spanned> {
    public final AddMembersFragment fragment;

    public MessageObserver(AddMembersFragment addMembersFragment) {
        this.fragment = addMembersFragment;
    }

    @Override
    public final void onChanged(Spanned spanned) {
        AppCompatEditText appCompatEditText = (AppCompatEditText) this.fragment.findViewCached(ResourceIds.etMessage);
        Intrinsics.checkNotNullExpressionValue(appCompatEditText, "etMessage");
        Editable text = appCompatEditText.getText();
        String valueOf = text != null ? text.toString() : null;
        if (valueOf == null) {
            valueOf = "";
        }
        // The text is set only when the plain string differs from the field's content, so an
        // emission matching what is already typed does not reset the field and its cursor. A
        // difference only in spans is ignored, and a null Editable counts as the empty string.
        if (!Intrinsics.areEqual(valueOf, spanned.toString())) {
            ((AppCompatEditText) this.fragment.findViewCached(ResourceIds.etMessage)).setText(spanned);
        }
    }
}
