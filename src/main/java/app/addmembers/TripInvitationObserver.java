/*
 * Follows the status of a request whose result is an Empty. Success and error both hand tripSource
 * to statusLiveData.m and pass false to loading, and an error also posts an Event on errors. A
 * loading status passes true to loading.
 */
package app.addmembers;

import androidx.lifecycle.LiveData;

import app.event.Event;

import com.lordevel.iqnautics_android.data.models.Empty;
import com.lordevel.iqnautics_android.data.models.Resource;

import y.o.b0_2;
import y.o.d0_2;
import y.o.e0_2;

public final class TripInvitationObserver<T> implements e0_2 {
    public final b0_2 statusLiveData;
    public final LiveData tripSource;
    public final AddMembersViewModel viewModel;

    public TripInvitationObserver(AddMembersViewModel viewModel, b0_2 statusLiveData, LiveData tripSource) {
        super();
        this.viewModel = viewModel;
        this.statusLiveData = statusLiveData;
        this.tripSource = tripSource;
    }

    @Override
    public void a(Object value) {
        Resource resource = (Resource) value;

        if (resource instanceof Resource.Success) {
            statusLiveData.m(tripSource);
            Empty data = (Empty)(((Resource.Success)resource)).getData();
            // Posts the response's message, or "Success" when the data or its message is null; an
            // Empty whose message is null yields "Success".
            statusLiveData.i(data != null && (data.getMessage() != null) ? data.getMessage() : "Success");
            ((d0_2) this.viewModel.loading).i(false);

        } else if (resource instanceof Resource.Error) {
            statusLiveData.m(tripSource);
            viewModel.errors.i(new Event((((Resource.Error)resource)).getError()));
            ((d0_2) this.viewModel.loading).i(false);

        } else if (resource instanceof Resource.Loading) {
            ((d0_2) this.viewModel.loading).i(true);

        }
    }
}
