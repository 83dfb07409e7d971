/*
 * Completion listener for the Firebase instance-id task that LoginViewModel.fetchFcmToken starts,
 * and the point where the login request actually goes out. It stores the token in the pending
 * LoginRequestBody. It then passes a LoginCoroutine to f.e.d.d0.a.s0, together with the scope from
 * x.a.a.a.a.V and a context that holds a CoroutineErrorHandlerH. One new d0_2 is shared by the
 * handler, the coroutine and a LoginResultObserver, which is registered on userData through l.
 * LoginResultObserver then turns that d0_2's Resource values into the view model's loading, error
 * and userData fields.
 */
package app.login.onboarding;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;
import com.lordevel.iqnautics_android.data.models.LoginRequestBody;
import com.lordevel.iqnautics_android.data.models.NoFirebaseToken;

import app.event.Event;
import app.repository.CoroutineErrorHandlerH;
import app.repository.LoginCoroutine;
import app.repository.UserRepository;

import kotlinx.coroutines.CoroutineExceptionHandler;

import v.a.d0_2;

public final class FcmTokenListener<TResult> implements OnCompleteListener<InstanceIdResult> {
    public final LoginRequestBody request$inlined;
    public final LoginViewModel viewModel;

    public FcmTokenListener(LoginViewModel loginViewModel, LoginRequestBody loginRequestBody) {
        this.viewModel = loginViewModel;
        this.request$inlined = loginRequestBody;
    }

    @Override
    public final void onComplete(Task<InstanceIdResult> task) {
        b0.r.c.h.g(task, "task");
        // A failed task reports NoFirebaseToken, clears loading and stops here, so no login is
        // sent.
        if (!task.isSuccessful()) {
            this.viewModel.error.i(new Event<>(new NoFirebaseToken()));
            this.viewModel.loading.i(Boolean.valueOf(false));
            return;
        }
        InstanceIdResult result = task.getResult();
        // A missing result or a null token becomes "", so the length check below handles it the
        // same way as an empty token.
        String token = result != null ? result.getToken() : null;
        if (token == null) {
            token = "";
        }
        b0.r.c.h.c(token, "task.result?.token ?: \"\"");
        // An empty token is reported, but the login still goes on
        if (token.length() == 0) {
            this.viewModel.error.i(new Event<>(new NoFirebaseToken()));
        }
        // The request object passed in by the caller is changed in place, and that same object is
        // then handed to LoginCoroutine.
        this.request$inlined.setFcmToken(token);
        LoginViewModel loginViewModel = this.viewModel;
        LoginRequestBody loginRequestBody = this.request$inlined;
        UserRepository userRepository = loginViewModel.userRepository;
        d0_2 scope = x.a.a.a.a.V(loginViewModel);
        if (userRepository == null) {
            throw null;
        }
        b0.r.c.h.g(scope, "scope");
        b0.r.c.h.g(loginRequestBody, "request");
        // This one d0_2 goes to the exception handler, the coroutine and LoginResultObserver; the
        // observer later passes this same instance back to userData.m.
        y.o.d0_2 liveData = new y.o.d0_2<>();
        CoroutineErrorHandlerH coroutineExceptionHandler = new CoroutineErrorHandlerH(CoroutineExceptionHandler.Key, liveData);
        // The handler is keyed by CoroutineExceptionHandler.Key and added with plus to v.a.r0.b_4,
        // so exceptions thrown in LoginCoroutine reach CoroutineErrorHandlerH with liveData.
        f.e.d.d0.a.s0(scope, v.a.r0.b_4.plus(coroutineExceptionHandler), null, new LoginCoroutine(userRepository, liveData, loginRequestBody, null), 2, null);
        loginViewModel.userData.l(liveData, new LoginResultObserver<>(loginViewModel, liveData));
    }
}
