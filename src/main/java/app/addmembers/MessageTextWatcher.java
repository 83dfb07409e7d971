package app.addmembers;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import app.ids.ResourceIds;

/**
 * Copies what the user types into the invitation message to messageText (only while the field has
 * focus, so text set by the screen itself is not copied back).
 */
public final class MessageTextWatcher implements TextWatcher {
    public final AddMembersFragment fragment;

    public MessageTextWatcher(AddMembersFragment addMembersFragment) {
        this.fragment = addMembersFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        AppCompatEditText etMessage = (AppCompatEditText) this.fragment.findViewCached(ResourceIds.etMessage);
        if (etMessage != null && etMessage.isFocused()) {
            this.fragment.getViewModel().messageText.i(editable != null ? editable.toString() : "");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
