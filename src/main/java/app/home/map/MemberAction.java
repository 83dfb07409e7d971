/*
 * Action-sheet callback bound to one member row: confirming removes that member through
 * HomeFragment.removeMember, and cancelling redraws the row at the stored adapter position.
 */
package app.home.map;

import androidx.recyclerview.widget.RecyclerView;

import com.lordevel.iqnautics_android.data.models.Member;
import com.lordevel.iqnautics_android.ui.home.HomeFragment;

import app.glide.alert.ActionSheetCallback;
import kotlin.jvm.internal.Intrinsics;

public final class MemberAction implements ActionSheetCallback {
    public final HomeFragment fragment;
    public final Member member;
    public final int position;

    @Override
    public void onCancel() {
        // Throws if the fragment's membersAdapter has not been set; otherwise position must still
        // be the row's index for the right item to redraw.
        RecyclerView.Adapter adapter = this.fragment.membersAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("membersAdapter");
            throw null;
        }
        adapter.notifyItemChanged(this.position);
    }

    public MemberAction(HomeFragment fragment, Member member, int i) {
        this.fragment = fragment;
        this.member = member;
        this.position = i;
    }

    @Override
    public void onConfirm() {
        HomeFragment.removeMember(this.fragment, this.member);
    }
}
