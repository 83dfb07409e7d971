/*
 * Text watcher on the display-name field that copies the text into the view model's displayName
 * LiveData after each edit, but only while the field has focus, so text set from code on an
 * unfocused field is not written back. The before and during callbacks do nothing.
 */
package app.profile.edit;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import app.ids.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayNameTextWatcher implements TextWatcher {
    public final EditProfileFragment fragment;

    @Override
    public void afterTextChanged(Editable s) {
        AppCompatEditText displayNameInput = (AppCompatEditText) fragment._$_findCachedViewById(ResourceIds.etDisplayName);
        Intrinsics.checkNotNullExpressionValue(displayNameInput, "etDisplayName");
        if (displayNameInput.isFocused()) {
            ProfileEditViewModel viewModel = fragment.getViewModel();
            viewModel.displayName.setValue(String.valueOf(s));
        }

    }

    public DisplayNameTextWatcher(EditProfileFragment fragment2) {
        fragment = fragment2;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
