/*
 * Coroutine body run for a ViewCreatedLambda owner that prepares the onboarding fragment in one
 * pass. It sets up the screens, gives the Google and Facebook buttons their click listeners, and
 * subscribes the fragment's view lifecycle owner to the view model's loading, error, facebookError
 * and userData fields. Last, it stops SocketIoService and disables the three broadcast receivers
 * that LoginSuccessObserver enables. e builds a fresh instance through j and runs l on it; l has
 * no waiting steps and returns b0.l.a.
 */
package app.login.onboarding;

import android.content.Context;
import android.content.Intent;

import b0.r.b.p;

import com.google.android.material.button.MaterialButton;
import com.lordevel.iqnautics_android.background.broadcastreceivers.GPSStatusBroadcastReceiver;
import com.lordevel.iqnautics_android.background.broadcastreceivers.LocationBroadcastReceiver;
import com.lordevel.iqnautics_android.background.broadcastreceivers.NetworkStateChangeReceiver;
import com.lordevel.iqnautics_android.background.services.SocketIoService;
import com.lordevel.iqnautics_android.ui.onboarding.OnBoardingFragment;

import app.ids.ResourceIds;
import app.event.EventObserver;
import app.location.ComponentToggle;


import v.a.d0_2;

@b0.o.j.a.e(c = "com.lordevel.iqnautics_android.ui.onboarding.OnBoardingFragment$onViewCreated$1$1", f = "OnBoardingFragment.kt", l = {}, m = "invokeSuspend")
public final class SetupViewCoroutine extends b0.o.j.a.h implements p<d0_2, b0.o.d<? super b0.l>, Object> {
    // Set only by j from its first argument; the body in l never reads it.
    public d0_2 scope;
    public final ViewCreatedLambda owner;

    public SetupViewCoroutine(ViewCreatedLambda viewCreatedLambda, b0.o.d dVar) {
        super(2, dVar);
        this.owner = viewCreatedLambda;
    }

    @Override
    public final b0.o.d<b0.l> j(Object obj, b0.o.d<?> dVar) {
        b0.r.c.h.g(dVar, "completion");
        SetupViewCoroutine setupViewCoroutine = new SetupViewCoroutine(this.owner, dVar);
        setupViewCoroutine.scope = (d0_2) obj;
        return (b0.o.d<b0.l>) (b0.o.d) setupViewCoroutine;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        // Chains j and l, so one call both creates the instance and runs the whole body with
        // b0.l.a as its input.
        return ((SetupViewCoroutine) j(obj, (b0.o.d) obj2)).l(b0.l.a);
    }

    @Override
    public final Object l(Object obj) {
        f.e.d.d0.a.g1(obj);
        // setupScreens runs before any observer is registered, so the pages exist before loading,
        // error or user updates arrive.
        OnBoardingFragment.Companion.setupScreens(this.owner.this$0);
        OnBoardingFragment onBoardingFragment = this.owner.this$0;
        ((MaterialButton) onBoardingFragment._$_findCachedViewById(ResourceIds.btGoogleLogin)).setOnClickListener(new OnBoardingClickListener(0, onBoardingFragment));
        ((MaterialButton) onBoardingFragment._$_findCachedViewById(ResourceIds.btFacebookLogin)).setOnClickListener(new OnBoardingClickListener(1, onBoardingFragment));
        OnBoardingFragment onBoardingFragment2 = this.owner.this$0;
        // Each registration passes getViewLifecycleOwner(), not the fragment, as the owner.
        onBoardingFragment2.getViewModel().loading.f(onBoardingFragment2.getViewLifecycleOwner(), new LoadingObserver<>(onBoardingFragment2));
        // Only the error stream is wrapped in EventObserver around ErrorHandler; the other three
        // observers take the raw values.
        onBoardingFragment2.getViewModel().error.f(onBoardingFragment2.getViewLifecycleOwner(), new EventObserver<>(new ErrorHandler(onBoardingFragment2)));
        onBoardingFragment2.getViewModel().facebookError.f(onBoardingFragment2.getViewLifecycleOwner(), new NoFacebookObserver<>(onBoardingFragment2));
        onBoardingFragment2.getViewModel().userData.f(onBoardingFragment2.getViewLifecycleOwner(), new LoginSuccessObserver<>(onBoardingFragment2));
        SocketIoService.Companion companion = SocketIoService.Companion;
        Context requireContext = this.owner.this$0.requireContext();
        b0.r.c.h.c(requireContext, "requireContext()");
        b0.r.c.h.g(requireContext, "context");
        // The service is stopped with an explicit Intent for SocketIoService built from the
        // fragment's context.
        requireContext.stopService(new Intent(requireContext, SocketIoService.class));
        androidx.fragment.app.FragmentActivity requireActivity = this.owner.this$0.requireActivity();
        b0.r.c.h.c(requireActivity, "requireActivity()");
        // These disable calls cover the same three receiver classes that LoginSuccessObserver
        // enables after a successful login.
        ComponentToggle.disableBroadcastReceiver(requireActivity, LocationBroadcastReceiver.class);
        androidx.fragment.app.FragmentActivity requireActivity2 = this.owner.this$0.requireActivity();
        b0.r.c.h.c(requireActivity2, "requireActivity()");
        ComponentToggle.disableBroadcastReceiver(requireActivity2, GPSStatusBroadcastReceiver.class);
        androidx.fragment.app.FragmentActivity requireActivity3 = this.owner.this$0.requireActivity();
        b0.r.c.h.c(requireActivity3, "requireActivity()");
        ComponentToggle.disableBroadcastReceiver(requireActivity3, NetworkStateChangeReceiver.class);
        return b0.l.a;
    }
}
