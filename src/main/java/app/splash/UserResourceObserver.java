/*
 * Turns a user Resource into a login answer. Success sets loggedIn to whether the data is
 * non-null, and Error posts the error and sets loggedIn to false. After either of these, loading
 * is cleared and loggedIn.m is called with source. Loading only sets loading and returns before
 * that final step.
 */
package app.splash;

import androidx.lifecycle.LiveData;

import app.event.Event;

import com.lordevel.iqnautics_android.data.models.Resource;

import y.o.e0_2;

public final class UserResourceObserver<T> implements e0_2 {

  public final SplashViewModel viewModel;

  public final LiveData source;

  public UserResourceObserver(SplashViewModel viewModel, LiveData source) {
    super();
    this.viewModel = viewModel;
    this.source = source;
  }

  @Override
  public void a(Object value) {
    Resource resource = (Resource)value;
    SplashViewModel viewModel = this.viewModel;
    if(resource != null) {
      if(resource instanceof Resource.Success) {
        viewModel.loggedIn.i(((Resource.Success)resource).getData() != null);
      }
      else if(resource instanceof Resource.Error) {
        viewModel.errorEvent.i(new Event<>(((Resource.Error)resource).getError()));
        viewModel.loggedIn.i(false);
      }
      else {
        if(resource instanceof Resource.Loading) {
          viewModel.loading.i(true);
        }
        return;
      }

      viewModel.loading.i(false);
      this.viewModel.loggedIn.m(this.source);
    }
  }
}
