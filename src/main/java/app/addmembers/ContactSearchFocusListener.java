/*
 * Reacts to focus changes for AddMembersFragment in one of two ways, chosen by kind. Kind 0 shows
 * the contact-search list while the field has focus. Kind 1 passes null to the view model's
 * messageText once the message field is empty.
 */
package app.addmembers;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ResourceIds;

public final class ContactSearchFocusListener implements View.OnFocusChangeListener {
    /**
     * Picks the branch in onFocusChange; any value other than 0 or 1 throws a NullPointerException
     * on the first focus change.
     */
    public final int kind;
    public final Object owner;

    public ContactSearchFocusListener(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        int i = this.kind;
        if (i != 0) {
            boolean isEmpty = false;
            if (i != 1) {
                throw null;
            }
            AppCompatEditText appCompatEditText = (AppCompatEditText) ((AddMembersFragment) this.owner).findViewCached(ResourceIds.etMessage);
            b0.r.c.h.c(appCompatEditText, "etMessage");
            CharSequence text = appCompatEditText.getText();
            // Null text and zero-length text both count as empty, and hasFocus is ignored in this
            // branch.
            if (text == null || text.length() == 0) {
                isEmpty = true;
            }
            if (isEmpty) {
                ((AddMembersFragment) this.owner).getViewModel().messageText.i(null);
                return;
            }
            return;
        }
        RecyclerView recyclerView = (RecyclerView) ((AddMembersFragment) this.owner).findViewCached(ResourceIds.rvContactSearch);
        b0.r.c.h.c(recyclerView, "rvContactSearch");
        // 0 and 8 are View.VISIBLE and View.GONE, so the list takes no layout space while
        // unfocused.
        recyclerView.setVisibility(hasFocus ? 0 : 8);
    }
}
