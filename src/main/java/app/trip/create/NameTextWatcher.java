/*
 * Sends what the user types into etFlotillaName to the view model's editedName after each change;
 * the name's TripEditObserver then reruns updateCanSave.
 */
package app.trip.create;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import app.ids.ResourceIds;
import b0.r.c.h;

public final class NameTextWatcher implements TextWatcher {
    public final CreateTripFragment fragment;
    public NameTextWatcher(CreateTripFragment createTripFragment) {
        this.fragment = createTripFragment;
    }
    @Override
    public void afterTextChanged(Editable editable) {
        AppCompatEditText etFlotillaName = (AppCompatEditText) this.fragment.findCachedView(ResourceIds.etFlotillaName);
        h.c(etFlotillaName, "etFlotillaName");
        // Only focused edits count, so text that TripFieldsObserver or NameTextObserver sets while
        // the field lacks focus is not sent back as a user edit.
        if (etFlotillaName.isFocused()) {
            CreateTripViewModel viewModel = this.fragment.getViewModel();
            String name;
            // A null Editable, or a null string from it, is stored as the empty string.
            if (editable == null || (name = editable.toString()) == null){
                name = "";
            }
            if (viewModel == null) {
                throw null;
            }
            h.g(name, "name");
            String message = "setName " + name;
            h.g("EDIT", "tag");
            h.g(message, "message");
            viewModel.editedName.i(name);
        }
    }
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
