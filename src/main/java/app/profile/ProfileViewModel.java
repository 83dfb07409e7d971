/*
 * Exposes the LiveData that getCachedUser returns, taken once when the view model is built, so
 * every observer of this view model shares that one source for as long as it lives.
 */
package app.profile;

import androidx.lifecycle.LiveData;

import com.lordevel.iqnautics_android.data.models.User;

import app.repository.UserRepository;

import androidx.lifecycle.ViewModel;

/**
 * The profile tab's state: the stored user.
 */
public final class ProfileViewModel extends ViewModel {

  public final UserRepository userRepository;

  public final LiveData<User> user;

  public ProfileViewModel(UserRepository userRepository) {
    super();
    b0.r.c.h.g(userRepository, "userRepository");
    this.userRepository = userRepository;
    this.user = userRepository.getCachedUser();
  }
}
