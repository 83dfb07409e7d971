/*
 * Non-cancelable dialog fragment that collects GDPR agreement and fills the screen. onCreateView
 * inflates the layout. onViewCreated wires the checkbox, the continue button and two link texts to
 * listener classes, and subscribes to the view model's agreed, loading and error fields with the
 * view lifecycle owner. onCreateDialog, onActivityCreated and onStart shape the dialog window.
 * Views are found through an id cache that onDestroyView empties, and the view model comes from a
 * lazy holder on the first getViewModel call.
 */
package app.gdpr;

import android.graphics.Color;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import app.base.ui.MapClearingFragment;

import app.ids.ResourceIds;
import app.avatar.FragmentOwnerProvider;
import app.event.EventObserver;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.iqnautics.app.R;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import app.base.ui.ViewModelFactoryProvider;

public final class GdprFragment extends MapClearingFragment {
    /**
     * Maps view ids to found views. It stays null until the first lookup and is emptied in
     * onDestroyView.
     */
    public HashMap _$_findViewCache;
    /**
     * Lazy holder built from the GdprViewModel class, an owner provider and a factory provider;
     * getViewModel reads it.
     */
    public final Lazy viewModel$delegate = x.a.a.a.a.w(this, Reflection.getOrCreateKotlinClass(GdprViewModel.class), new FragmentOwnerProvider(this), new ViewModelFactoryProvider(1, this));

    /**
     * Returns the cached view for an id, or finds it in the current root view and caches it. With
     * no root view it returns null and caches nothing. A miss is stored as null, but a null entry
     * counts as absent, so the next call searches again.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public final GdprViewModel getViewModel() {
        return (GdprViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        WindowManager.LayoutParams layoutParams;
        super.onActivityCreated(bundle);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            // Runs after the dialog exists; a missing dialog, window or attributes object leaves
            // the default window animation.
            if (!(window == null || (layoutParams = window.getAttributes()) == null)) {
                layoutParams.windowAnimations = R.style.GDPRDialogAnimation;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without clearing, a recreated view would get views from the destroyed hierarchy out of
        // the cache.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        Window window = onCreateDialog.getWindow();
        if (window != null) {
            // The feature is requested on the new dialog before any content is set, which
            // requestFeature requires.
            window.requestFeature(1);
        }
        return onCreateDialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Not cancelable, so touches outside the dialog and the back key do not close it; it stays
        // until code such as the continue flow dismisses it.
        setCancelable(false);
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        return layoutInflater.inflate(R.layout.fragment_gdpr, viewGroup, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Setting it after the dialog has started makes it fill the screen.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            Window window2 = dialog.getWindow();
            if (window2 != null) {
                // Only the layout's own background shows.
                window2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Created enabled, so back presses reach this callback as soon as it is registered.
        BackPressCallback backPressCallback = new BackPressCallback(this, true);
        ComponentActivity requireActivity = requireActivity();
        // With the view lifecycle owner, the callback is removed when the view is destroyed.
        requireActivity.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressCallback);
        ((MaterialCheckBox) _$_findCachedViewById(ResourceIds.cbAgree)).setOnCheckedChangeListener(new AgreeCheckListener(this));
        ((MaterialButton) _$_findCachedViewById(ResourceIds.btContinue)).setOnClickListener(new ContinueClickListener(this));
        ((TextView) _$_findCachedViewById(ResourceIds.tvPrivacyPolicyLink)).setOnClickListener(new TermsLinkClickListener(0, this));
        ((TextView) _$_findCachedViewById(ResourceIds.tvTermsConditionsLink)).setOnClickListener(new TermsLinkClickListener(1, this));
        // Both agreed and loading feed ButtonEnabledObserver, told apart by the first argument 0
        // or 1.
        getViewModel().agreed.observe(getViewLifecycleOwner(), new ButtonEnabledObserver<>(0, this));
        getViewModel().loading.observe(getViewLifecycleOwner(), new ButtonEnabledObserver<>(1, this));
        // Errors arrive wrapped in Event, and EventObserver forwards their content to
        // ErrorDisplayFunction.
        getViewModel().error.observe(getViewLifecycleOwner(), new EventObserver<>(new ErrorDisplayFunction(this)));
    }
}
