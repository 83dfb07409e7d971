/*
 * Holds splash-screen state: loggedIn for the login check, loading and errorEvent for request
 * progress, and userLiveData for the logout result. observeUser calls userRepository.logout with
 * the view model's scope and passes the returned LiveData and an anonymous handler to
 * userLiveData.l. In that handler, Success hands a RetryAction to f.e.d.d0.a.B0, Error posts the
 * error and clears loading, and Loading sets loading. UserResourceObserver, RetryAction and the
 * splash observers share these fields.
 */
package app.splash;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import app.event.Event;

import app.repository.UserRepository;

import com.lordevel.iqnautics_android.data.models.ErrorModel;
import com.lordevel.iqnautics_android.data.models.Resource;

import java.lang.ref.WeakReference;

import y.o.b0_2;
import y.o.d0_2;
import y.o.e0_2;
import androidx.lifecycle.ViewModel;

public final class SplashViewModel extends ViewModel {

  public final UserRepository userRepository;

  /**
   * UserResourceObserver sets this to true or false from a user Resource.
   */
  public final b0_2<Boolean> loggedIn;

  public final d0_2<Boolean> loading;

  public final d0_2<Event<ErrorModel>> errorEvent;

  public final b0_2<Boolean> userLiveData;

  public SplashViewModel(UserRepository userRepository) {
    super();
    b0.r.c.h.g(userRepository, "userRepository");
    this.userRepository = userRepository;
    this.loggedIn = new b0_2<>();
    this.loading = new d0_2<>();
    this.errorEvent = new d0_2<>();
    this.userLiveData = new b0_2<>();
  }

  /**
   * Each call attaches a new observer over a fresh LiveData from userRepository.logout;
   * LoginErrorObserver calls this again after a 401 code.
   */
  public final void observeUser(Fragment fragment) {
    b0.r.c.h.g(fragment, "context");
    LiveData liveData = this.userRepository.logout(x.a.a.a.a.V(this));
    // The fragment is held weakly so that this view model, which can outlive it, does not keep it
    // in memory.
    final WeakReference<Fragment> fragmentRef = new WeakReference<>(fragment);
    this.userLiveData.l(liveData, new e0_2() {
      @Override
      public void a(Object value) {
        Resource resource = (Resource)value;
        final SplashViewModel viewModel = SplashViewModel.this;
        if(resource != null) {
          if(resource instanceof Resource.Success) {
            Fragment current = fragmentRef.get();
            // Stops when the fragment has been collected or detached from its activity, because
            // requireActivity would throw in either case.
            if(current == null || current.getActivity() == null) {
              return;
            }
            f.e.d.d0.a.B0(current.requireActivity(), x.a.a.a.a.V(viewModel), new RetryAction(viewModel));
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
    });
  }
}
