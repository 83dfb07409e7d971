/*
 * Feeds each paged list of search results to ContactSearchAdapter.
 */
package app.addmembers;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.lordevel.iqnautics_android.data.models.Contact;

import kotlin.jvm.internal.Intrinsics;

public final class SearchQueryObserver<T> implements Observer<PagedList<Contact>> {
    public final AddMembersFragment fragment;

    public SearchQueryObserver(AddMembersFragment addMembersFragment) {
        this.fragment = addMembersFragment;
    }

    @Override
    public final void onChanged(PagedList<Contact> pagedList) {
        AddMembersFragment addMembersFragment = this.fragment;
        ContactSearchAdapter searchAdapter = addMembersFragment.searchAdapter;
        if (searchAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchAdapter");
            throw null;
        }
        String str = (String) addMembersFragment.getViewModel().searchQuery.getValue();
        if (str == null) {
            str = "";
        }
        Intrinsics.checkNotNullParameter(str, "value");
        // The adapter receives the current search query, with null as the empty string, before the
        // new list is submitted, so rows bound from that list see the current query. Both steps
        // need searchAdapter to have been created in the setup runnable.
        searchAdapter.setSearchQuery(str);
        ContactSearchAdapter contactSearchAdapter = this.fragment.searchAdapter;
        if (contactSearchAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchAdapter");
            throw null;
        }
        contactSearchAdapter.submitList(pagedList);
    }
}
