/*
 * Two-argument Kotlin lambda that forwards a Member and its index to
 * HomeFragment.showRemoveMemberDialog and returns Unit.
 */
package app.home.map;

import com.lordevel.iqnautics_android.data.models.Member;
import com.lordevel.iqnautics_android.ui.home.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MemberIndexHandler extends Lambda<Unit> implements Function2<Member, Integer, Unit> {
    public final HomeFragment fragment;

    public MemberIndexHandler(HomeFragment homeFragment) {
        super(2);
        this.fragment = homeFragment;
    }

    @Override
    public Unit invoke(Member member, Integer index) {
        // The Integer is unboxed here, so a null index throws NullPointerException before the
        // dialog is shown.
        HomeFragment.showRemoveMemberDialog(this.fragment, member, index.intValue());
        return Unit.INSTANCE;
    }
}
