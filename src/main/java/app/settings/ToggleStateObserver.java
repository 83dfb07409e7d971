/*
 * Tracks the notification toggle request. Loading sets loading, and Success writes the fixed text
 * "Toggle success" to result and clears loading. Error wraps the error in an Event for errorEvent
 * and then clears loading. NotificationToggleAction passes its pendingState in as result.
 */
package app.settings;

import app.event.Event;

import com.lordevel.iqnautics_android.data.models.Resource;

import y.o.b0_2;
import y.o.e0_2;

public final class ToggleStateObserver<T> implements e0_2 {

  public final AccountViewModel viewModel;

  public final b0_2 result;

  @Override
  public void a(Object value) {
    Resource resource = (Resource)value;
    AccountViewModel viewModel = this.viewModel;
    if(resource != null) {
      if(resource instanceof Resource.Success) {
        this.result.i("Toggle success");
        viewModel.loading.i(false);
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

  public ToggleStateObserver(AccountViewModel viewModel, b0_2 result) {
    this.viewModel = viewModel;
    this.result = result;
  }
}
