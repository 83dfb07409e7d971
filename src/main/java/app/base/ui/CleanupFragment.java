/*
 * Base fragment that runs a subclass-supplied cleanup each time its view is destroyed and, on
 * every start, reports its own simple class name to Firebase Analytics as the current screen.
 */
package app.base.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public abstract class CleanupFragment extends Fragment {

    public abstract void cleanup();

    /**
     * Drops the subclass's cached view lookups; subclasses that cache views override it.
     */
    public void clearViewCache() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs on every view teardown, so cleanup may run several times for one fragment instance.
        this.cleanup();
    }

    @Override
    public void onStart() {
        super.onStart();
        Activity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // The simple class name is used as both screen name and class override, so each subclass
        // reports under its own unqualified name.
        FirebaseAnalytics.getInstance(activity.getApplication()).setCurrentScreen(this.requireActivity(), this.getClass().getSimpleName(), this.getClass().getSimpleName());
    }
}
