package app.avatar;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

/**
 * Gives a fragment's own ViewModelStore to its view model lazy.
 */
public final class FragmentOwnerProvider extends b0.r.c.i implements b0.r.b.a<ViewModelStore> {
    public final Fragment fragment;

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override public final ViewModelStore invoke() {
        return this.fragment.getViewModelStore();
    }
}
