/*
 * Observer for an Event that carries the Resource of a Facebook login attempt; it takes the
 * Resource out with consume() and branches on its type. A Success with a LoginRequestBody hands
 * the body to LoginViewModel.fetchFcmToken. Error, Loading and FacebookError update the view
 * model's error, loading and facebookError fields. Success with a body, Error and FacebookError
 * each pass the observed source to userData.m once; Loading does not. A null Event, a null
 * Resource, a Success with no body or an unknown Resource type changes nothing.
 */
package app.login.onboarding;

import androidx.lifecycle.LiveData;

import com.lordevel.iqnautics_android.data.models.LoginRequestBody;
import com.lordevel.iqnautics_android.data.models.Resource;

import app.event.Event;

import y.o.d0_2;
import y.o.e0_2;

public final class FacebookLoginObserver<T> implements e0_2 {
    public final LiveData $liveData$inlined;
    public final LoginViewModel viewModel;

    public FacebookLoginObserver(LoginViewModel loginViewModel, LiveData liveData) {
        this.viewModel = loginViewModel;
        this.$liveData$inlined = liveData;
    }

    @Override
    public void a(Object o) {
        Event it = (Event) o;
        // liveData and obj let the Loading and FacebookError branches share the single call at the
        // end of the else block.
        d0_2 liveData;
        Object obj;
        if (it != null) {
            Resource resource = (Resource) it.consume();
            if (resource != null) {
                if (resource instanceof Resource.Success) {
                    LoginRequestBody loginRequestBody = (LoginRequestBody) ((Resource.Success) resource).getData();
                    // A Success without a body returns before userData.m, so the source is only
                    // passed on once a request body exists.
                    if (loginRequestBody == null) {
                        return;
                    }
                    LoginViewModel.fetchFcmToken(this.viewModel, loginRequestBody);
                } else if (resource instanceof Resource.Error) {
                    this.viewModel.error.i(new Event<>(((Resource.Error) resource).getError()));
                    this.viewModel.loading.i(Boolean.valueOf(false));
                } else {
                    if (resource instanceof Resource.Loading) {
                        liveData = this.viewModel.loading;
                        obj = Boolean.valueOf(true);
                    } else if (!(resource instanceof Resource.FacebookError)) {
                        return;
                    } else {
                        this.viewModel.loading.i(Boolean.valueOf(false));
                        // This branch calls userData.m itself and then returns, so it skips the
                        // shared userData.m call at the bottom and the source is passed only once.
                        this.viewModel.userData.m(this.$liveData$inlined);
                        liveData = this.viewModel.facebookError;
                        obj = b0.l.a;
                    }
                    liveData.i(obj);
                    return;
                }
                // Reached only after a Success with a body or an Error; the Loading branch
                // returned earlier without this call.
                this.viewModel.userData.m(this.$liveData$inlined);
            }
        }
    }
}
