/*
 * Holds the GDPR dialog's state. The agreed, loading and error holders are observed by
 * GdprFragment and written by the listeners and observers of the acceptance chain. The
 * UserRepository is used by MessageObserver to reload the profile.
 */
package app.gdpr;

import androidx.lifecycle.ViewModel;

import app.repository.UserRepository;
import app.event.Event;

import com.lordevel.iqnautics_android.data.models.ErrorModel;

public final class GdprViewModel extends ViewModel {
    public final y.o.d0_2<Event<ErrorModel>> error;
    public final y.o.d0_2<Boolean> loading;
    public final UserRepository userRepository;
    public final y.o.d0_2<Boolean> agreed;

    public GdprViewModel(UserRepository userRepository) {
        super();
        this.userRepository = userRepository;
        this.agreed = new y.o.d0_2<>();
        this.loading = new y.o.d0_2<>();
        this.error = new y.o.d0_2<>();
    }
}
