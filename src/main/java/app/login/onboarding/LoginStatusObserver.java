/*
 * Observer for an Event that carries the Resource of a login attempt; it takes the Resource out
 * with consume(). A Success with a LoginRequestBody hands the body to
 * LoginViewModel.fetchFcmToken, an Error goes to the error field as a new Event and clears
 * loading, and Loading sets loading to true. It works like FacebookLoginObserver but has no
 * FacebookError branch. Only Success with a body and Error pass the observed source to userData.m.
 */
package app.login.onboarding;

import androidx.lifecycle.LiveData;

import com.lordevel.iqnautics_android.data.models.LoginRequestBody;
import com.lordevel.iqnautics_android.data.models.Resource;

import app.event.Event;

import y.o.e0_2;

public final class LoginStatusObserver<T> implements e0_2 {
    public final LiveData $liveData$inlined;
    public final LoginViewModel viewModel;

    public LoginStatusObserver(LoginViewModel loginViewModel, LiveData liveData) {
        this.viewModel = loginViewModel;
        this.$liveData$inlined = liveData;
    }

    @Override
    public void a(Object o) {
        Event it = (Event) o;
        if (it != null) {
            Resource resource = (Resource) it.consume();
            if (resource != null) {
                if (resource instanceof Resource.Success) {
                    LoginRequestBody loginRequestBody = (LoginRequestBody) ((Resource.Success) resource).getData();
                    // A Success with no body returns early, leaving the source in place and
                    // loading unchanged.
                    if (loginRequestBody == null) {
                        return;
                    }
                    // fetchFcmToken only starts the token task; the login request goes out later
                    // from FcmTokenListener when the task completes.
                    LoginViewModel.fetchFcmToken(this.viewModel, loginRequestBody);
                } else if (resource instanceof Resource.Error) {
                    this.viewModel.error.i(new Event<>(((Resource.Error) resource).getError()));
                    this.viewModel.loading.i(Boolean.valueOf(false));
                } else {
                    // Loading and any other Resource type return here, so only the two branches
                    // above reach userData.m.
                    if (resource instanceof Resource.Loading) {
                        this.viewModel.loading.i(Boolean.valueOf(true));
                    }
                    return;
                }
                this.viewModel.userData.m(this.$liveData$inlined);
            }
        }
    }
}
