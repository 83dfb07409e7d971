/*
 * Callback given to ContactSearchAdapter for a picked row: it toggles the contact in the view
 * model's selection, then hides the keyboard and moves focus from the query field to the message
 * field.
 */
package app.addmembers;

import com.lordevel.iqnautics_android.data.models.Contact;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContactSelectListener extends Lambda<Unit> implements Function1<Contact, kotlin.Unit> {
    public final AddMembersFragment fragment;

    public ContactSelectListener(AddMembersFragment addMembersFragment) {
        super(1);
        this.fragment = addMembersFragment;
    }

    @Override
    public Unit invoke(Contact contact) {
        Intrinsics.checkNotNullParameter(contact, "contact");
        this.fragment.getViewModel().toggleContact(contact);
        AddMembersFragment.access$focusMessageField(this.fragment);
        return Unit.INSTANCE;
    }
}
