/*
 * Routes each Resource from one search source into the view model: Success data goes to locations,
 * an Error goes into an Event on errors, and Loading sets loading to true. After a Success or
 * Error it sets loading to false and passes its source to locations.m. Loading returns before
 * either of those steps.
 */
package app.mapsearch;

import androidx.lifecycle.LiveData;

import app.event.Event;

import com.lordevel.iqnautics_android.data.models.Resource;

import y.o.d0_2;
import y.o.e0_2;

public final class ResourceObserver<T> implements e0_2 {

  public final LocationSearchViewModel viewModel;
  public final LiveData liveData;

  public ResourceObserver(LocationSearchViewModel viewModel, LiveData liveData) {
    this.viewModel = viewModel;
    this.liveData = liveData;
  }

  @Override
  public void a(Object o) {
    // A Resource of none of the three types reaches the else branch and returns with nothing set.
    Resource resource = (Resource) o;
    if (resource instanceof Resource.Success) {
      ((d0_2) viewModel.locations).i(((Resource.Success) resource).getData());
    } else if (resource instanceof Resource.Error) {
      viewModel.errors.i(new Event<>(((Resource.Error) resource).getError()));
    } else {
      // Still loading: keep the source attached
      if (resource instanceof Resource.Loading) {
        viewModel.loading.i(Boolean.TRUE);
      }
      return;
    }

    viewModel.loading.i(Boolean.FALSE);
    // Reached only after Success or Error, with the source captured at construction.
    viewModel.locations.m(liveData);
  }
}
