/*
 * Shows the profile tab. onCreateView inflates its layout. onViewCreated then hooks the settings
 * button to a SettingsClickListener and the view model's user to a ProfileUserObserver, and both
 * are given this fragment. The view model comes from viewModel$delegate, which is built when the
 * fragment is constructed.
 */
package com.lordevel.iqnautics_android.ui.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.iqnautics.app.R;

import app.avatar.FragmentOwnerProvider;
import app.base.ui.CleanupFragment;
import app.ids.ResourceIds;
import app.profile.ProfileUserObserver;
import app.profile.ProfileViewModel;
import app.profile.SettingsClickListener;

import b0.r.c.h;
import b0.r.c.p;

import app.base.ui.ViewModelFactoryProvider;

import x.a.a.a.a;

/**
 * The profile tab: the user's avatar and name, and the way to the settings (btSettings).
 */
public final class ProfileFragment extends CleanupFragment {
    public final b0.d viewModel$delegate = a.w(this, p.a(ProfileViewModel.class), new FragmentOwnerProvider(this), new ViewModelFactoryProvider(1, this));

    public final ProfileViewModel getViewModel() {
        return (ProfileViewModel) viewModel$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        h.g(inflater, "inflater");
        // attachToRoot is false because the fragment machinery adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_profile, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        h.g(view, "view");
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(ResourceIds.btSettings).setOnClickListener(new SettingsClickListener(this));
        // Observing with the view's lifecycle owner rather than the fragment stops updates once
        // the view is destroyed, and a recreated view starts a fresh subscription.
        this.getViewModel().user.observe(this.getViewLifecycleOwner(), new ProfileUserObserver(this));
    }

    @Override
    public void cleanup() {
    }
}
