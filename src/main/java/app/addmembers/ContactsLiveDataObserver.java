/*
 * Reacts to the status of a contacts load. On success it hands contactsSource to the view model's
 * contactsResult.m. An error first posts its error as an Event on errors and then makes the same
 * call, while loading or any other status changes nothing.
 */
package app.addmembers;

import androidx.lifecycle.LiveData;

import app.event.Event;

import com.lordevel.iqnautics_android.data.models.Resource;

import y.o.b0_2;
import y.o.d0_2;
import y.o.e0_2;

public final class ContactsLiveDataObserver<T> implements e0_2 {
    public final LiveData contactsSource;
    public final AddMembersViewModel viewModel;

    public ContactsLiveDataObserver(AddMembersViewModel viewModel, LiveData contactsSource) {
        super();
        this.viewModel = viewModel;
        this.contactsSource = contactsSource;
    }

    @Override
    public void a(Object value) {
        Resource resource = (Resource)value;
        if (resource instanceof Resource.Success) {
            ((b0_2) viewModel.contactsResult).m(contactsSource);
        } else if (resource instanceof Resource.Error) {
            ((d0_2) viewModel.errors).i(new Event((((Resource.Error)resource)).getError()));
            ((b0_2) viewModel.contactsResult).m(contactsSource);
        } else if (resource instanceof Resource.Loading) {

        }
    }
}
