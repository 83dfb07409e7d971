/*
 * Sends Boolean values to HomeFragment by kind. Kind 0 requires the connectivity error controller
 * to be non-null. Kind 1 runs the action handler only for TRUE. Kind 2 resets the map camera using
 * lastLocation when the value is true, or shows a no-previous-location alert when it is false.
 * Kind 3 passes the value to showLoading, and any other kind throws a NullPointerException.
 */
package com.lordevel.iqnautics_android.ui.home;

import com.iqnautics.app.R;

import app.glide.alert.AlertDialogFragment;
import app.ui.boatinfo.ConnectivityState;
import app.home.map.EmptyCallback;
import app.extensions.FragmentExtensionsKt;
import y.o.e0_2;

public final class HomeObserver<T> implements e0_2 {
    public final int kind;
    public final Object owner;

    public HomeObserver(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // y.o.e0_2
    public final void a(Object obj) {
        Boolean bool = (Boolean) obj;
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        throw null;
                    }
                    FragmentExtensionsKt.showLoading((HomeFragment) this.owner, bool.booleanValue());
                } else if (bool != null) {
                    if (bool.booleanValue()) {
                        ((HomeFragment) this.owner).getMapBoxHelper().resetCamera(((HomeFragment) this.owner).getViewModel().lastLocation.d());
                        return;
                    }
                    AlertDialogFragment.Factory companion = AlertDialogFragment.Factory;
                    String string = ((HomeFragment) this.owner).requireContext().getString(R.string.label_no_previous_location);
                    b0.r.c.h.c(string, "requireContext().getStri…bel_no_previous_location)");
                    String string2 = ((HomeFragment) this.owner).requireContext().getString(R.string.description_no_previous_location);
                    b0.r.c.h.c(string2, "requireContext().getStri…                        )");
                    String string3 = ((HomeFragment) this.owner).requireContext().getString(R.string.label_ok);
                    b0.r.c.h.c(string3, "requireContext().getString(R.string.label_ok)");
                    // The dialog takes three string resources, an empty fourth argument, false and
                    // an EmptyCallback, and is shown on the activity's fragment manager under an
                    // empty tag.
                    companion.newInstance(string, string2, string3, "", false, new EmptyCallback()).show(((HomeFragment) this.owner).requireActivity().getSupportFragmentManager(), "");
                }
            } else if (b0.r.c.h.b(bool, Boolean.TRUE)) {
                ((HomeFragment) this.owner).getActionHandler().handle();
            }
        } else {
            ConnectivityState connectivityErrorController = HomeFragment.getConnectivityErrorController((HomeFragment) this.owner);
            b0.r.c.h.c(bool, "it");
            bool.booleanValue();
            if (connectivityErrorController == null) {
                throw null;
            }
        }
    }
}
