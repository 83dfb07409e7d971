/*
 * Receives the debounced query text from DebounceQueryWatcher and stores it in the view model's
 * searchQuery, with null treated as the empty string.
 */
package app.addmembers;

import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import app.ids.ResourceIds;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QueryTextHandler extends Lambda<Unit> implements Function1<String, kotlin.Unit> {
    public final AddMembersFragment fragment;

    public QueryTextHandler(AddMembersFragment addMembersFragment) {
        super(1);
        this.fragment = addMembersFragment;
    }

    @Override
    public Unit invoke(String obj) {
        String str = obj;
        AddMembersViewModel viewModel = this.fragment.getViewModel();
        if (str == null) {
            str = "";
        }

        if (viewModel == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(str, "query");
        viewModel.searchQuery.setValue(str);
        EditText appCompatEditText = (AppCompatEditText) this.fragment.findViewCached(ResourceIds.etContactQuery);
        Intrinsics.checkNotNullExpressionValue(appCompatEditText, "etContactQuery");
        // The error on the query layout is cleared only while the query field has focus and an
        // error is enabled, so a change arriving while focus is elsewhere leaves the error shown.
        // Disabling the error and then setting an empty message removes both the error state and
        // its text.
        if (appCompatEditText.isFocused()) {
            TextInputLayout textInputLayout = (TextInputLayout) this.fragment.findViewCached(ResourceIds.tilContactQuery);
            Intrinsics.checkNotNullExpressionValue(textInputLayout, "tilContactQuery");
            if (textInputLayout.isErrorEnabled()) {
                TextInputLayout textInputLayout2 = (TextInputLayout) this.fragment.findViewCached(ResourceIds.tilContactQuery);
                Intrinsics.checkNotNullExpressionValue(textInputLayout2, "tilContactQuery");
                textInputLayout2.setErrorEnabled(false);
                TextInputLayout textInputLayout3 = (TextInputLayout) this.fragment.findViewCached(ResourceIds.tilContactQuery);
                Intrinsics.checkNotNullExpressionValue(textInputLayout3, "tilContactQuery");
                textInputLayout3.setError("");
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
