/*
 * Holds the state that the onboarding fragment and the login callbacks in this package share. It
 * keeps three fixed OnBoardingScreen pages, the b0_2 userData that each login result source is
 * attached to, and d0_2 fields for loading, error events and the Facebook error signal.
 * fetchFcmToken starts the Firebase instance-id request, and its FcmTokenListener carries on the
 * login through userRepository. The observers here write into these fields, and SetupViewCoroutine
 * subscribes the fragment to them.
 */
package app.login.onboarding;

import com.google.firebase.iid.FirebaseInstanceId;
import com.iqnautics.app.R;
import com.lordevel.iqnautics_android.data.models.ErrorModel;
import com.lordevel.iqnautics_android.data.models.LoginRequestBody;
import com.lordevel.iqnautics_android.data.models.User;

import app.event.Event;
import app.repository.UserRepository;

import java.util.ArrayList;

import y.o.b0_2;
import y.o.d0_2;
import androidx.lifecycle.ViewModel;

public final class LoginViewModel extends ViewModel {
    public final d0_2<Event<ErrorModel>> error;
    public final d0_2<b0.l> facebookError;
    public final d0_2<Boolean> loading;
    /**
     * Titles and subtitles 1 to 3 are paired with overlays 3, 2 and 1, in that list order.
     */
    public final ArrayList<OnBoardingScreen> screens;
    public final b0_2<User> userData;
    public final UserRepository userRepository;

    public LoginViewModel(UserRepository userRepository) {
        super();
        b0.r.c.h.g(userRepository, "userRepository");
        this.userRepository = userRepository;
        ArrayList<OnBoardingScreen> arrayList = new ArrayList<>();
        arrayList.add(new OnBoardingScreen(R.string.title_on_boarding_1, R.string.subtitle_on_boarding_1, R.drawable.overlay_3));
        arrayList.add(new OnBoardingScreen(R.string.title_on_boarding_2, R.string.subtitle_on_boarding_2, R.drawable.overlay_2));
        arrayList.add(new OnBoardingScreen(R.string.title_on_boarding_3, R.string.subtitle_on_boarding_3, R.drawable.overlay_1));
        this.screens = arrayList;
        this.userData = new b0_2<>();
        this.loading = new d0_2<>();
        this.error = new d0_2<>();
        this.facebookError = new d0_2<>();
        // userData starts by being passed null, which LoginSuccessObserver skips, so no navigation
        // runs until a real User arrives.
        this.userData.i(null);
    }

    /**
     * This is static and takes the view model explicitly, so observers can call it with their own
     * viewModel field.
     */
    public static final void fetchFcmToken(LoginViewModel loginViewModel, LoginRequestBody loginRequestBody) {
        if (loginViewModel == null) {
            throw null;
        }
        FirebaseInstanceId instance = FirebaseInstanceId.getInstance();
        b0.r.c.h.c(instance, "FirebaseInstanceId.getInstance()");
        // Nothing is returned here; the token arrives asynchronously in FcmTokenListener, which
        // continues the login.
        instance.getInstanceId().addOnCompleteListener(new FcmTokenListener(loginViewModel, loginRequestBody));
    }
}
