/*
 * Holds the state the account settings screen reads: the user repository, menuItems with settings
 * grouped under headers, a loading flag, and errorEvent carrying ErrorModel values wrapped in
 * Event. The observers in this package pass values into these fields, and the constructor only
 * creates empty holders.
 */
package app.settings;

import app.event.Event;

import app.repository.UserRepository;

import com.lordevel.iqnautics_android.data.models.ErrorModel;

import java.util.LinkedHashMap;

import y.o.b0_2;
import y.o.d0_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

public final class AccountViewModel extends ViewModel {

  public final UserRepository userRepository;

  /**
   * Each key is a Setting header mapped to its rows; UserObserver supplies this as a LinkedHashMap
   * so sections keep the order they were put in.
   */
  public final b0_2<LinkedHashMap<Setting, Setting[]>> menuItems;

  public final d0_2<Boolean> loading;

  public final d0_2<Event<ErrorModel>> errorEvent;

  /**
   * The stored user and the profile fetch that the settings view last added to menuItems.
   */
  public LiveData cachedUser;
  public LiveData profile;

  public AccountViewModel(UserRepository userRepository) {
    super();
    b0.r.c.h.g(userRepository, "userRepository");
    this.userRepository = userRepository;
    this.menuItems = new b0_2<>();
    this.loading = new d0_2<>();
    this.errorEvent = new d0_2<>();
  }
}
