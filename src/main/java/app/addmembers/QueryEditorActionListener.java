/*
 * Treats the keyboard action on the contact query field as an explicit lookup by email.
 */
package app.addmembers;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.extensions.FragmentExtensionsKt;
import app.ids.ResourceIds;
import app.repository.ContactCountHolder;
import app.repository.ContactForEmailLoader;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class QueryEditorActionListener implements TextView.OnEditorActionListener {
    public final AddMembersFragment fragment;

    public QueryEditorActionListener(AddMembersFragment addMembersFragment) {
        this.fragment = addMembersFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only action code 6 (EditorInfo.IME_ACTION_DONE) is handled; returning false for other
        // actions lets the field apply its default behaviour.
        if (i != 6) {
            return false;
        }
        AddMembersViewModel viewModel = this.fragment.getViewModel();
        AppCompatEditText appCompatEditText = (AppCompatEditText) this.fragment.findViewCached(ResourceIds.etContactQuery);
        Intrinsics.checkNotNullExpressionValue(appCompatEditText, "etContactQuery");
        String valueOf = String.valueOf(appCompatEditText.getText());
        if (viewModel == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(valueOf, "email");
        // An empty query skips the lookup. Otherwise ContactForEmailLoader runs on Dispatchers.IO
        // and posts into a new MutableLiveData, which becomes one more source of searchResults
        // through QueryResultObserver. Each Done press with text therefore adds another source.
        if (valueOf.length() != 0) {
            ContactCountHolder contactCountHolder = viewModel.contactCountHolder;
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
            if (contactCountHolder == null) {
                throw null;
            }
            Intrinsics.checkNotNullParameter(viewModelScope, "scope");
            Intrinsics.checkNotNullParameter(valueOf, "email");
            MutableLiveData mutableLiveData = new MutableLiveData();
            FragmentExtensionsKt.launch$default(viewModelScope, Dispatchers.getIO(), null, new ContactForEmailLoader(contactCountHolder, valueOf, mutableLiveData, null), 2, null);
            viewModel.searchResults.addSource(mutableLiveData, new QueryResultObserver(viewModel, mutableLiveData));
        }
        // Focus moves to the message field whether or not a lookup started, and returning true
        // consumes the action.
        AddMembersFragment.access$focusMessageField(this.fragment);
        return true;
    }
}
