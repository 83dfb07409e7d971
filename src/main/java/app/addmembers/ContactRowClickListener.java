/*
 * Click handler for one search row that holds the row's contact. Each click hands that same
 * contact to the search adapter's onContactSelected, so a row bound to another contact needs a new
 * listener.
 */
package app.addmembers;

import android.view.View;

import com.lordevel.iqnautics_android.data.models.Contact;

public final class ContactRowClickListener implements View.OnClickListener {
    public final ContactSearchAdapter.SearchViewHolder holder;
    public final Contact contact;

    @Override
    public final void onClick(View view) {
        // Passes the tapped row's contact to the adapter's onContactSelected.
        this.holder.searchAdapter.onContactSelected.invoke(this.contact);
    }

    public ContactRowClickListener(ContactSearchAdapter.SearchViewHolder holder, Contact contact) {
        super();
        this.holder = holder;
        this.contact = contact;
    }
}
