/*
 * Maps a Resource to the view model's flags. Success clears loading, and Error wraps the error in
 * an Event for errorEvent and then clears loading. A Loading value and a null value leave both
 * untouched.
 */
package app.settings;

import app.event.Event;

import com.lordevel.iqnautics_android.data.models.Resource;

import y.o.e0_2;

public final class ResourceObserver<T> implements e0_2 {

  public final AccountViewModel viewModel;

  @Override
  public void a(Object value) {
    Resource resource = (Resource)value;
    final AccountViewModel viewModel = this.viewModel;
    if(resource != null) {
      if(resource instanceof Resource.Success) {
        viewModel.loading.i(false);
        return;
      }
      if(resource instanceof Resource.Error) {
        // Wrapping the error in Event lets a reader take it once; LoginErrorObserver uses
        // consume(), which yields null for an Event already handled.
        viewModel.errorEvent.i(new Event<>(((Resource.Error)resource).getError()));
        viewModel.loading.i(false);
        return;
      }
      if(resource instanceof Resource.Loading) {
      }
    }
  }

  public ResourceObserver(AccountViewModel viewModel) {
    this.viewModel = viewModel;
  }
}
