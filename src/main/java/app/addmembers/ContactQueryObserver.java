/*
 * Reconciles the contact query field with the view model's searchQuery. A query that differs from
 * the field's text is written into the field and nothing else happens. A query that already
 * matches starts RefreshQueryCoroutine on the main dispatcher with the current query value.
 */
package app.addmembers;

import android.text.Editable;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import app.extensions.FragmentExtensionsKt;
import app.ids.ResourceIds;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;

public final class ContactQueryObserver<T> implements Observer<String> {
    public final AddMembersFragment fragment;

    public ContactQueryObserver(AddMembersFragment addMembersFragment) {
        this.fragment = addMembersFragment;
    }

    @Override
    public final void onChanged(String it) {
        AppCompatEditText appCompatEditText = (AppCompatEditText) this.fragment.findViewCached(ResourceIds.etContactQuery);
        Intrinsics.checkNotNullExpressionValue(appCompatEditText, "etContactQuery");
        Editable text = appCompatEditText.getText();
        String str = "";
        String valueOf = text != null ? text.toString() : null;
        valueOf = valueOf == null ? "" : valueOf;
        // A null field text counts as the empty string. For example, a query of "ann" while the
        // field shows "an" sets the text to "ann", and the field's text watchers then see that
        // change.
        if (!Intrinsics.areEqual(valueOf, it)) {
            ((AppCompatEditText) this.fragment.findViewCached(ResourceIds.etContactQuery)).setText(it);
            return;
        }
        AddMembersViewModel viewModel = this.fragment.getViewModel();
        String str2 = (String) viewModel.searchQuery.getValue();
        if (str2 != null) {
            str = str2;
        }
        Intrinsics.checkNotNullExpressionValue(str, "_query.value ?: \"\"");
        FragmentExtensionsKt.launch$default(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getMain(), null, new RefreshQueryCoroutine(viewModel, str, null), 2, null);
    }
}
