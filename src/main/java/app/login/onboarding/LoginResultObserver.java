/*
 * Observes the d0_2 that FcmTokenListener creates for the login coroutine and maps each Resource
 * onto the view model. Success data is passed to userData.i, an Error becomes a new Event on the
 * error field, and Loading sets loading to true. Only after Success or Error does it set loading
 * to false and pass its own source to userData.m. Loading, unknown types and null return before
 * that.
 */
package app.login.onboarding;

import androidx.lifecycle.LiveData;

import com.lordevel.iqnautics_android.data.models.Resource;

import app.event.Event;

import y.o.d0_2;
import y.o.e0_2;

public final class LoginResultObserver<T> implements e0_2 {
    public final LiveData $liveData$inlined;
    public final LoginViewModel viewModel;

    public LoginResultObserver(LoginViewModel loginViewModel, LiveData liveData) {
        this.viewModel = loginViewModel;
        this.$liveData$inlined = liveData;
    }

    @Override
    public void a(Object o) {
        Resource it = (Resource) o;
        if (it != null) {
            if (it instanceof Resource.Success) {
                ((d0_2) this.viewModel.userData).i(((Resource.Success) it).getData());
            } else if (it instanceof Resource.Error) {
                this.viewModel.error.i(new Event<>(((Resource.Error) it).getError()));
            } else {
                // Loading and any other non-Success, non-Error type return here, so loading stays
                // unchanged and the source is not passed to userData.m.
                if (it instanceof Resource.Loading) {
                    this.viewModel.loading.i(Boolean.TRUE);
                }
                return;
            }
            this.viewModel.loading.i(Boolean.valueOf(false));
            this.viewModel.userData.m(this.$liveData$inlined);
        }
    }
}
