/*
 * Splash login check: onViewCreated registers observers on the SplashViewModel's loggedIn,
 * loading, errorEvent and userLiveData for the view lifecycle, then decides whether the device has
 * a usable network. With one, it starts CheckLoginJob on the view model's scope and adds its
 * result as a source of loggedIn. Without one, it shows a no-internet alert on the activity with a
 * single button wired to LoginRetryCallback.
 */
package com.lordevel.iqnautics_android.ui.splash;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.avatar.FragmentOwnerProvider;
import app.base.ui.CleanupFragment;
import app.glide.alert.AlertDialogFragment;
import app.repository.CheckLoginJob;
import app.repository.CoroutineErrorHandlerE;
import app.repository.UserRepository;
import app.splash.LoginErrorObserver;
import app.splash.LoginCheckLogger;
import app.splash.LoginCheckObserver;
import app.splash.LoginRetryCallback;
import app.splash.SplashViewModel;
import app.splash.SplashNavigationObserver;
import app.splash.UserResourceObserver;

import b0.r.c.h;
import b0.r.c.p;

import com.iqnautics.app.R;

import kotlinx.coroutines.CoroutineExceptionHandler;

import app.base.ui.ViewModelFactoryProvider;

import v.a.d0_2;

import x.a.a.a.a;

public final class SplashFragment extends CleanupFragment {
    public final b0.d viewModel$delegate = a.w(this, p.a(SplashViewModel.class), new FragmentOwnerProvider(this), new ViewModelFactoryProvider(1, this));

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        h.g(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Tied to getViewLifecycleOwner(), so a recreated view registers a new set and the old set
        // goes away with the old view.
        this.getViewModel().loggedIn.f(this.getViewLifecycleOwner(), new LoginCheckObserver(this));
        this.getViewModel().loading.f(this.getViewLifecycleOwner(), LoginCheckLogger.INSTANCE);
        this.getViewModel().errorEvent.f(this.getViewLifecycleOwner(), new LoginErrorObserver(this));
        this.getViewModel().userLiveData.f(this.getViewLifecycleOwner(), new SplashNavigationObserver(this));
        Context context = this.requireActivity();
        h.c(context, "requireActivity()");
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE; a null manager counts as no
        // network on both branches.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        int sdk = Build.VERSION.SDK_INT;
        boolean connected;
        NetworkCapabilities networkCapabilities;
        // getActiveNetwork exists from API 23 on; older devices fall back to
        // NetworkInfo.isConnected().
        if (sdk >= 23) {
            if (connectivityManager != null) {
                networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                // Connected only over Wi-Fi, cellular or ethernet
                if (networkCapabilities == null || !networkCapabilities.hasTransport(1) && !networkCapabilities.hasTransport(0) && !networkCapabilities.hasTransport(3)) {
                    connected = false;
                } else {
                    connected = true;
                }
            } else {
                connected = false;
            }
        } else if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // No active network info counts as not connected.
            if (activeNetworkInfo != null) {
                h.c(activeNetworkInfo, "connectivityManager?.act…tworkInfo ?: return false");
                connected = activeNetworkInfo.isConnected();
            } else {
                connected = false;
            }
        } else {
            connected = false;
        }

        // The network is checked once per onViewCreated; nothing here reacts when the connection
        // changes later.
        if (connected) {
            SplashViewModel splashViewModel = this.getViewModel();
            UserRepository userRepository = splashViewModel.userRepository;
            // The scope comes from a.V(splashViewModel), the same call SettingsFragment makes on
            // its own view model for getProfile and logout.
            d0_2 scope = a.V(splashViewModel);
            if (userRepository == null) {
                throw null;
            }
            y.o.d0_2 result = f.b.a.a.a.u(scope, "scope");
            // result is handed to both the error handler and CheckLoginJob, and it is the object
            // attached to loggedIn below.
            CoroutineErrorHandlerE errorHandler = new CoroutineErrorHandlerE(CoroutineExceptionHandler.Key, result);
            f.e.d.d0.a.s0(scope, v.a.r0.b_4.plus(errorHandler), null, new CheckLoginJob(userRepository, result, null), 2, null);
            splashViewModel.loggedIn.l(result, new UserResourceObserver(splashViewModel, result));
            return;
        } else {
            String title = this.getString(R.string.label_no_internet_splash_alert_title);
            h.c(title, "getString(R.string.label…ernet_splash_alert_title)");
            String message = this.getString(R.string.label_no_internet_splash_alert_desc);
            h.c(message, "getString(R.string.label…ternet_splash_alert_desc)");
            String positiveText = this.getString(R.string.label_no_internet_splash_alert_button);
            h.c(positiveText, "getString(R.string.label…rnet_splash_alert_button)");
            // An empty negative text plus NEGATIVE_BUTTON_VISIBLE_KEY false leaves only the retry
            // button, so the alert has no cancel choice.
            String negativeText = "";
            LoginRetryCallback listener = new LoginRetryCallback(this);
            h.g(title, "title");
            h.g(message, "message");
            h.g(positiveText, "positiveButtonText");
            h.g(negativeText, "negativeButtonText");
            h.g(listener, "listener");
            AlertDialogFragment fragment = new AlertDialogFragment();
            Bundle args = f.b.a.a.a.s("TITLE_KEY", title, "MESSAGE_KEY", message);
            args.putString("POSITIVE_BUTTON_TEXT_KEY", positiveText);
            args.putString("NEGATIVE_BUTTON_TEXT_KEY", negativeText);
            args.putBoolean("NEGATIVE_BUTTON_VISIBLE_KEY", false);
            fragment.setArguments(args);
            fragment.listener = listener;
            androidx.fragment.app.FragmentActivity activity = this.requireActivity();
            h.c(activity, "requireActivity()");
            // Shown on the activity's fragment manager under NO_INTERNET_TAG, not this fragment's
            // child manager, so the dialog is not tied to this fragment.
            fragment.show(activity.getSupportFragmentManager(), "NO_INTERNET_TAG");
        }
    }

    public static final SplashViewModel getViewModelOf(SplashFragment splashFragment) {
        return splashFragment.getViewModel();
    }

    public final SplashViewModel getViewModel() {
        return (SplashViewModel) viewModel$delegate.getValue();
    }

    /**
     * Empty: this fragment keeps no view cache to clear.
     */
    @Override
    public void cleanup() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        h.g(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_splash, container, false);
    }

    /**
     * Unlike SettingsFragment, onDestroyView does not call cleanup, which is empty here anyway.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
