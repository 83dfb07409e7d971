/*
 * Reacts to a Resource from an account request. Success hands a SuccessMessageAction to
 * f.e.d.d0.a.B0 along with the fragment's activity and the view model's scope. Error wraps the
 * error in an Event for errorEvent and clears loading, and Loading sets loading. A null value is
 * ignored.
 */
package app.settings;

import androidx.fragment.app.Fragment;

import app.event.Event;

import com.lordevel.iqnautics_android.data.models.Resource;

import y.o.b0_2;
import y.o.e0_2;

public final class PendingStateObserver<T> implements e0_2 {

  public final AccountViewModel viewModel;

  public final Fragment fragment;

  /**
   * Receives the success message text that SuccessMessageAction writes.
   */
  public final b0_2 pendingState;

  @Override
  public void a(Object value) {
    Resource resource = (Resource)value;
    AccountViewModel viewModel = this.viewModel;
    if(resource != null) {
      if(resource instanceof Resource.Success) {
        // loading is not cleared here; SuccessMessageAction clears it right after writing the
        // message to pendingState.
        f.e.d.d0.a.B0(this.fragment.requireActivity(), x.a.a.a.a.V(viewModel), new SuccessMessageAction(this, resource));
        return;
      }
      if(resource instanceof Resource.Error) {
        viewModel.errorEvent.i(new Event<>(((Resource.Error)resource).getError()));
        viewModel.loading.i(false);
        return;
      }
      if(resource instanceof Resource.Loading) {
        viewModel.loading.i(true);
      }
    }
  }

  public PendingStateObserver(AccountViewModel viewModel, Fragment fragment, b0_2 pendingState) {
    this.viewModel = viewModel;
    this.fragment = fragment;
    this.pendingState = pendingState;
  }
}
