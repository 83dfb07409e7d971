/*
 * Sends invitations when the send button is clicked. It collects the loaded trip, the message and
 * the selected contacts from the view model, then starts InviteMembersContinuation on the view
 * model's scope on the main dispatcher. That coroutine's LiveData is routed through a mediator to
 * an observer tied to the view lifecycle. When a string arrives, it is shown with showMessage and
 * the fragment navigates with Screen.addMembers.
 */
package app.addmembers;

import android.view.View;

import com.lordevel.iqnautics_android.data.models.Contact;
import com.lordevel.iqnautics_android.data.models.Trip;

import app.extensions.FragmentExtensionsKt;
import app.navigation.screens.Screen;
import app.repository.CoroutineErrorHandlerC;
import app.repository.InviteMembersContinuation;
import app.repository.TripRepository;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

public final class InviteClickListener implements View.OnClickListener {
    public final AddMembersFragment fragment;

    public InviteClickListener(AddMembersFragment addMembersFragment) {
        this.fragment = addMembersFragment;
    }

    @Override
    public final void onClick(View it) {
        try {
            AddMembersViewModel viewModel = this.fragment.getViewModel();
            if (viewModel == null) {
                throw null;
            }
            y.o.b0_2 result = new y.o.b0_2();
            // A trip must already be loaded and a selection must exist; either missing ends the
            // click without sending. An empty selection is not rejected here.
            Trip trip = viewModel.trip.getValue();
            if (trip == null) {
                return;
            }
            Intrinsics.checkNotNullExpressionValue(trip, "_trip.value ?: throw Exc\u2026\"Expected trip not null\")");
            String text = viewModel.messageText.getValue();
            // The message is sent as null when nothing is typed or when the text equals
            // emptySummary, the invitation TripObserver put in the field. An untouched prefilled
            // invitation is therefore sent as null, while any edit sends the edited text.
            String message = text != null && !Intrinsics.areEqual(text, viewModel.emptySummary.toString()) ? text : null;
            ArrayList<Contact> contacts = viewModel.selectedContacts.getValue();
            if (contacts == null) {
                return;
            }
            Intrinsics.checkNotNullExpressionValue(contacts, "_selectedContacts.value \u2026lectedContacts not null\")");
            TripRepository tripRepository = viewModel.tripRepository;
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
            String id = trip.getId();
            if (tripRepository == null) {
                throw null;
            }
            Intrinsics.checkNotNullParameter(viewModelScope, "scope");
            Intrinsics.checkNotNullParameter(id, "tripId");
            Intrinsics.checkNotNullParameter(contacts, "skippers");
            y.o.b0_2 inviteLiveData = new y.o.b0_2();
            // The handler sits in the coroutine context next to Dispatchers.Main, so exceptions
            // the continuation does not catch reach it. It is also passed to the continuation
            // along with the LiveData and the scope.
            CoroutineErrorHandlerC errorHandler = new CoroutineErrorHandlerC(CoroutineExceptionHandler.Key, inviteLiveData);
            FragmentExtensionsKt.launch$default(viewModelScope, Dispatchers.getMain().plus(errorHandler), null, new InviteMembersContinuation(tripRepository, inviteLiveData, contacts, id, message, viewModelScope, errorHandler, null), 2, null);
            result.addSource(inviteLiveData, new TripInvitationObserver<>(viewModel, result, inviteLiveData));
            // Every click that passes the checks starts its own send and registers its own
            // observer, which is removed when the view is destroyed.
            result.observe(this.fragment.getViewLifecycleOwner(), new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    AddMembersFragment addMembersFragment = InviteClickListener.this.fragment;
                    Intrinsics.checkNotNullExpressionValue(s, "it");
                    FragmentExtensionsKt.showMessage$default(addMembersFragment, s, false, 2);
                    AddMembersFragment addMembersFragment2 = InviteClickListener.this.fragment;
                    Screen screen = Screen.none;
                    FragmentExtensionsKt.navigate(addMembersFragment2, Screen.addMembers);
                }
            });
        } catch (Throwable throwable) {
            // Rethrows any throwable from the click unchanged, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
