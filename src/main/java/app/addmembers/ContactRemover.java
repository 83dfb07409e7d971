/*
 * Callback given to ChipAdapter that removes one contact from the view model's selected contacts.
 */
package app.addmembers;

import com.lordevel.iqnautics_android.data.models.Contact;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContactRemover extends Lambda<Unit> implements Function1<Contact, kotlin.Unit> {
    public final AddMembersFragment fragment;

    public ContactRemover(AddMembersFragment addMembersFragment) {
        super(1);
        this.fragment = addMembersFragment;
    }

    @Override
    public Unit invoke(Contact contact) {
        Intrinsics.checkNotNullParameter(contact, "contact");
        AddMembersViewModel viewModel = this.fragment.getViewModel();
        if (viewModel == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(contact, "contact");
        // With no selection yet, a new empty list is used and nothing is removed. remove drops the
        // first element equal to the contact, and the same list is set back only when something
        // was removed, so observers such as ChipsObserver fire only on a real change.
        ArrayList arrayList = (ArrayList) viewModel.selectedContacts.getValue();
        if (arrayList == null) {
            arrayList = new ArrayList();
        }
        Intrinsics.checkNotNullExpressionValue(arrayList, "_selectedContacts.value ?: arrayListOf()");
        if (arrayList.remove(contact)) {
            viewModel.selectedContacts.setValue(arrayList);
        }
        return Unit.INSTANCE;
    }
}
