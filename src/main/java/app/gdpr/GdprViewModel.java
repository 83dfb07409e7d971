package app.gdpr;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.repository.UserRepository;
import app.event.Event;

import com.lordevel.iqnautics_android.data.models.ErrorModel;

/**
 * Dialog state: agreed follows the checkbox, loading tracks running requests, and error carries
 * Event-wrapped errors for the fragment.
 */
public final class GdprViewModel extends ViewModel {
    public final MutableLiveData<Event<ErrorModel>> error;
    public final MutableLiveData<Boolean> loading;
    public final UserRepository userRepository;
    public final MutableLiveData<Boolean> agreed;

    public GdprViewModel(UserRepository userRepository) {
        super();
        this.userRepository = userRepository;
        this.agreed = new MutableLiveData<>();
        this.loading = new MutableLiveData<>();
        this.error = new MutableLiveData<>();
    }
}
