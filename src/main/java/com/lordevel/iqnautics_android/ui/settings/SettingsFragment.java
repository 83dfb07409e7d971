/*
 * Settings screen backed by AccountViewModel. onViewCreated wires the back button and system back,
 * fills a RecyclerView through SettingsAdapter, and observes the view model's loading, error and
 * menu item data, all tied to the view lifecycle. It then swaps the user and profile sources
 * feeding menuItems for fresh ones from the user repository. The static helpers openLink,
 * showLogoutDialog and observeSettings take the fragment as an argument, and observeSettings
 * starts the repository logout. Views are found through findCachedView, whose cache cleanup
 * empties in onDestroyView.
 */
package com.lordevel.iqnautics_android.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ResourceIds;
import app.avatar.FragmentOwnerProvider;
import app.base.ui.CleanupFragment;
import app.glide.alert.AlertDialogFragment;
import app.event.EventObserver;
import app.navigation.screens.Screen;
import app.settings.AccountViewModel;
import app.settings.BackClickListener;
import app.settings.BackPressedCallback;
import app.settings.ErrorHandler;
import app.settings.UserObserver;
import app.settings.NotificationToggleAction;
import app.settings.PendingStateObserver;
import app.settings.ResourceObserver;
import app.settings.PushToggleObserver;
import app.settings.SessionObserver;
import app.settings.SettingClickHandler;
import app.settings.SettingsAdapter;
import app.settings.SettingsLogoutListener;
import app.settings.SettingsObserver;

import b0.r.c.h;
import b0.r.c.p;

import com.iqnautics.app.R;

import java.util.HashMap;

import app.base.ui.ViewModelFactoryProvider;

import x.a.a.a.a;

import y.o.b0_2;

public final class SettingsFragment extends CleanupFragment {
    /**
     * Read through getValue on each getViewModel call; it is built with a FragmentOwnerProvider
     * and a ViewModelFactoryProvider for this fragment.
     */
    public final b0.d viewModel$delegate = a.w(this, p.a(AccountViewModel.class), new FragmentOwnerProvider(this), new ViewModelFactoryProvider(1, this));
    /**
     * Replaced on each onViewCreated, so it always belongs to the current view.
     */
    public SettingsAdapter adapter;
    public HashMap viewCache;

    public static final AccountViewModel getViewModelOf(SettingsFragment settingsFragment) {
        return settingsFragment.getViewModel();
    }

    public final AccountViewModel getViewModel() {
        return (AccountViewModel) viewModel$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        h.g(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        h.g(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((ImageView) this.findCachedView(ResourceIds.btBack)).setOnClickListener(new BackClickListener(this));
        BackPressedCallback callback = new BackPressedCallback(this, true);
        ComponentActivity activity = this.requireActivity();
        h.c(activity, "requireActivity()");
        // Registered with the view lifecycle owner, so the back callback goes away
        // with the view.
        activity.getOnBackPressedDispatcher().addCallback(this.getViewLifecycleOwner(), callback);
        this.adapter = new SettingsAdapter((SettingClickHandler) (new SettingClickHandler(this)), (NotificationToggleAction) (new NotificationToggleAction(this)));
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(ResourceIds.rvSettings);
        SettingsAdapter settingsAdapter = this.adapter;
        if (settingsAdapter == null) {
            h.m("adapter");
            throw null;
        } else {
            recyclerView.setAdapter(settingsAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
            // Every observer is registered with getViewLifecycleOwner(), so it stops with the view
            // and a recreated view registers fresh ones without duplicates.
            this.getViewModel().loading.f(this.getViewLifecycleOwner(), new PushToggleObserver(this));
            this.getViewModel().errorEvent.f(this.getViewLifecycleOwner(), new EventObserver(new ErrorHandler(this)));
            this.getViewModel().menuItems.f(this.getViewLifecycleOwner(), new SettingsObserver(this));
            AccountViewModel viewModel = this.getViewModel();
            // A recreated view replaces the sources that the previous view added.
            viewModel.menuItems.m(viewModel.cachedUser);
            viewModel.menuItems.m(viewModel.profile);
            // cachedUser and profile are stored back on the view model so that the next
            // onViewCreated can remove exactly these two sources.
            viewModel.cachedUser = viewModel.userRepository.getCachedUser();
            viewModel.menuItems.l(viewModel.cachedUser, new UserObserver(viewModel));
            viewModel.profile = viewModel.userRepository.getProfile(a.V(viewModel));
            viewModel.menuItems.l(viewModel.profile, new ResourceObserver(viewModel));
            f.e.d.d0.a.p1(this);
        }
    }

    public static final void openLink(SettingsFragment $this$openLink) {
        // A null argument ends in throw null, a NullPointerException, before anything else runs.
        if ($this$openLink == null) {
            throw null;
        }
        f.e.d.d0.a.A0($this$openLink, Screen.settings);
    }

    public static final void showLogoutDialog(SettingsFragment $this$showLogoutDialog) {
        String title = $this$showLogoutDialog.getString(R.string.title_logout);
        h.c(title, "getString(R.string.title_logout)");
        String message = $this$showLogoutDialog.getString(R.string.warning_logout);
        h.c(message, "getString(R.string.warning_logout)");
        String positiveText = $this$showLogoutDialog.getString(R.string.label_log_out);
        h.c(positiveText, "getString(R.string.label_log_out)");
        String negativeText = $this$showLogoutDialog.getString(android.R.string.cancel);
        h.c(negativeText, "getString(android.R.string.cancel)");
        SettingsLogoutListener listener = new SettingsLogoutListener($this$showLogoutDialog);
        h.g(title, "title");
        h.g(message, "message");
        h.g(positiveText, "positiveButtonText");
        h.g(negativeText, "negativeButtonText");
        h.g(listener, "listener");
        // The texts travel as argument keys and the cancel button is visible, unlike the splash
        // no-internet alert, which hides it.
        AlertDialogFragment fragment = new AlertDialogFragment();
        Bundle args = f.b.a.a.a.s("TITLE_KEY", title, "MESSAGE_KEY", message);
        args.putString("POSITIVE_BUTTON_TEXT_KEY", positiveText);
        args.putString("NEGATIVE_BUTTON_TEXT_KEY", negativeText);
        args.putBoolean("NEGATIVE_BUTTON_VISIBLE_KEY", true);
        fragment.setArguments(args);
        fragment.listener = listener;
        // Shown through the child fragment manager, so the dialog belongs to this fragment; the
        // tag is empty.
        fragment.show($this$showLogoutDialog.getChildFragmentManager(), "");
    }

    /**
     * Passes userRepository.logout(a.V(viewModel)) with a PendingStateObserver to result.l, then
     * registers a SessionObserver on result. Call it only while the view exists, because
     * getViewLifecycleOwner() throws IllegalStateException otherwise.
     */
    public static final void observeSettings(SettingsFragment $this$observeSettings) {
        AccountViewModel viewModel = $this$observeSettings.getViewModel();
        if (viewModel == null) {
            throw null;
        }
        h.g($this$observeSettings, "context");
        b0_2 result = new b0_2<>();
        result.l(viewModel.userRepository.logout(a.V(viewModel)), new PendingStateObserver(viewModel, $this$observeSettings, result));
        result.f($this$observeSettings.getViewLifecycleOwner(), new SessionObserver($this$observeSettings));
    }

    @Override
    public void cleanup() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Looks each view up once per id: the first call for rvSettings runs findViewById on the root
     * and stores the result, and later calls return the stored view. With no root view it returns
     * null and stores nothing; a null lookup is stored but looked up again next time, since get
     * then returns null.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cache so that a recreated view never gets views of the destroyed one through
        // findCachedView.
        cleanup();
    }
}
