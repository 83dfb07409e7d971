/*
 * Handles a Boolean enabled value. It finds the fragment's AccountViewModel and launches a
 * ToggleNotificationsAction on the view model's scope through f.e.d.d0.a.s0, adding a
 * CoroutineErrorHandlerI to the context. The save holder that the action and the handler both
 * receive goes to pendingState.l together with a ToggleStateObserver. pendingState.f then gets the
 * fragment's view lifecycle owner and a ToastObserver.
 */
package app.settings;

import app.repository.CoroutineErrorHandlerI;
import app.repository.ToggleNotificationsAction;
import app.repository.UserRepository;

import com.lordevel.iqnautics_android.ui.settings.SettingsFragment;

import kotlinx.coroutines.CoroutineExceptionHandler;

import y.o.b0_2;
import y.o.d0_2;

public final class NotificationToggleAction extends b0.r.c.i implements b0.r.b.l<Boolean, b0.l> {

  public final SettingsFragment fragment;

  @Override
  public b0.l h(Boolean value) {
    final AccountViewModel viewModel;
    boolean enabled = value.booleanValue();
    viewModel = SettingsFragment.getViewModelOf(this.fragment);
    if (viewModel != null) {
      final b0_2 pendingState = new b0_2();
      UserRepository userRepository = viewModel.userRepository;
      v.a.d0_2 scope = x.a.a.a.a.V(viewModel);
      if (userRepository != null) {
        d0_2 save = f.b.a.a.a.u(scope, "scope");
          ToggleNotificationsAction action = new ToggleNotificationsAction(userRepository, save, enabled, null);
          // The action and the error handler are both given save, which is the holder that
          // ToggleStateObserver is attached to two steps later.
          f.e.d.d0.a.s0(
                  scope,
                  v.a.r0.b_4.plus(new CoroutineErrorHandlerI(CoroutineExceptionHandler.Key, save)),
                  null,
                  action,
                  2,
                  null);
          pendingState.l(save, new ToggleStateObserver<>(viewModel, pendingState));
          // The view lifecycle owner ties ToastObserver to the fragment's view rather than to the
          // fragment object itself.
          pendingState.f(this.fragment.getViewLifecycleOwner(), new ToastObserver<>(this));
      } else {
        throw null;
      }
    } else {
      throw null;
    }
    return b0.l.a;
  }

  public NotificationToggleAction(
      SettingsFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

}
