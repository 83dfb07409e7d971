/*
 * Handles the status of a contact lookup. On success it hands contactsSource to contactsResult.m
 * and adds the returned contact to the selection. On error it posts an Event to errors before the
 * same m call.
 */
package app.addmembers;

import androidx.lifecycle.LiveData;

import app.event.Event;

import com.lordevel.iqnautics_android.data.models.Contact;
import com.lordevel.iqnautics_android.data.models.Resource;

import y.o.b0_2;
import y.o.d0_2;
import y.o.e0_2;

public final class QueryResultObserver<T> implements e0_2 {
    public final AddMembersViewModel viewModel;
    public final LiveData contactsSource;

    public QueryResultObserver(AddMembersViewModel viewModel, LiveData contactsSource) {
        super();
        this.viewModel = viewModel;
        this.contactsSource = contactsSource;
    }

    @Override
    public void a(Object value) {
        Resource resource= (Resource)value;
        if (resource instanceof Resource.Success) {
            ((b0_2) viewModel.contactsResult).m(contactsSource);
            AddMembersViewModel model = viewModel;

            // A success carrying no contact only makes the m call. A contact already selected is
            // not added twice, since addSelectedContact checks with equals, though searchNote is
            // still cleared.
            Contact contact = (Contact)(((Resource.Success)resource)).getData();
            if (contact != null) {
                model.addSelectedContact(contact);
            }

        } else if (resource instanceof Resource.Error) {
            ((d0_2) viewModel.errors).i(new Event((((Resource.Error)resource)).getError()));
            ((b0_2) viewModel.contactsResult).m(contactsSource);
        } else {
            boolean isLoading = resource instanceof Resource.Loading;
        }

    }
}
