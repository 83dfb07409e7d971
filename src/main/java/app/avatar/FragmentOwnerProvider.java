package app.avatar;

import kotlin.jvm.functions.Function0;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

/**
 * Gives a fragment's own ViewModelStore to its view model lazy.
 */
public final class FragmentOwnerProvider extends b0.r.c.i implements Function0<ViewModelStore> {
    public final Fragment fragment;

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override public final ViewModelStore invoke() {
        return this.fragment.getViewModelStore();
    }
}
