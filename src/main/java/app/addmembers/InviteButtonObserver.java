/*
 * Applies a Boolean value to AddMembersFragment by kind: kind 0 hands it to showLoading, and kind
 * 1 enables or disables the send-invite button.
 */
package app.addmembers;

import android.widget.TextView;

import app.ids.ResourceIds;
import app.extensions.FragmentExtensionsKt;
import y.o.e0_2;

public final class InviteButtonObserver<T> implements e0_2 {
    public final int kind;
    public final Object owner;

    public InviteButtonObserver(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // y.o.e0_2
    public final void a(Object obj) {
        Boolean bool = (Boolean) obj;
        int i = this.kind;
        // Any other kind throws a NullPointerException, and a null value throws when it is
        // unboxed.
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            Boolean bool2 = bool;
            ((TextView) ((AddMembersFragment) this.owner).findViewCached(ResourceIds.btSendInvite)).setEnabled(bool2.booleanValue());
        } else {
            FragmentExtensionsKt.showLoading((AddMembersFragment) this.owner, bool.booleanValue());
        }
    }
}
