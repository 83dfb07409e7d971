/*
 * Keeps the chip list in step with the view model's selected contacts by handing each emitted list
 * to the ChipAdapter and redrawing the whole adapter.
 */
package app.addmembers;

import androidx.lifecycle.Observer;

import com.lordevel.iqnautics_android.data.models.Contact;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ChipsObserver<T> implements Observer<ArrayList<Contact>> {

    public final AddMembersFragment fragment;

    public ChipsObserver(AddMembersFragment addMembersFragment) {
        this.fragment = addMembersFragment;
    }

    /**
     * Needs the fragment's chipAdapter, which the setup runnable creates before registering this
     * observer. A null list fails the not-null check.
     */
    @Override
    public void onChanged(ArrayList<Contact> arrayList) {
        ArrayList<Contact> contacts = (ArrayList<Contact>) arrayList;
        ChipAdapter chipAdapter = this.fragment.chipAdapter;
        if (chipAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chipAdapter");
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(contacts, "it");
        Intrinsics.checkNotNullParameter(contacts, "value");
        chipAdapter.setSelectedContacts(contacts);
        chipAdapter.notifyDataSetChanged();
    }
}
