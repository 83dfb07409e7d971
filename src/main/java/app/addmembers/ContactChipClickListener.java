/*
 * Click handler for one chip that holds the contact it was built with. Each click hands that
 * contact to the chip adapter's onContactDeselected, which decides what deselecting does.
 */
package app.addmembers;

import android.view.View;

import com.lordevel.iqnautics_android.data.models.Contact;

public final class ContactChipClickListener implements View.OnClickListener {
    public final ChipAdapter.ChipViewHolder holder;
    public final Contact contact;

    @Override
    public final void onClick(View view) {
        // Passes the chip's contact to the adapter's onContactDeselected.
        this.holder.chipAdapter.onContactDeselected.invoke(this.contact);
    }

    public ContactChipClickListener(ChipAdapter.ChipViewHolder holder, Contact contact) {
        super();
        this.holder = holder;
        this.contact = contact;
    }
}
