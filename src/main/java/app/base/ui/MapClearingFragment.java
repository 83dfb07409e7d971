/*
 * Base dialog fragment that empties a GdprFragment's cached view map when its view is destroyed
 * and, on every start, reports its simple class name to Firebase Analytics as the current screen.
 */
package app.base.ui;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;

import app.gdpr.GdprFragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public abstract class MapClearingFragment extends DialogFragment {

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cast requires the runtime instance to be a GdprFragment; a null cache is skipped,
        // and an existing one is emptied rather than replaced.
        HashMap cachedViews = ((GdprFragment) this)._$_findViewCache;
        if (cachedViews != null) {
            cachedViews.clear();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Activity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        FirebaseAnalytics.getInstance(activity.getApplication()).setCurrentScreen(this.requireActivity(), this.getClass().getSimpleName(), this.getClass().getSimpleName());
    }
}
