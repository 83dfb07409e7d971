/*
 * One-argument Kotlin lambda that, for a selected Member, builds a MemberActionCoroutine around
 * the fragment's HomeViewModel and hands it to s0.
 */
package app.home.map;

import com.lordevel.iqnautics_android.data.models.Member;
import com.lordevel.iqnautics_android.ui.home.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MemberSelectedHandler extends Lambda<Unit> implements Function1<Member, Unit> {
    public final HomeFragment fragment;

    public MemberSelectedHandler(HomeFragment homeFragment) {
        super(1);
        this.fragment = homeFragment;
    }

    @Override
    public Unit invoke(Member member) {
        HomeViewModel viewModel = HomeFragment.getViewModel(this.fragment);
        // The first argument is computed from the view model by V, not from the fragment, and the
        // coroutine receives a null final argument.
        f.e.d.d0.a.s0(x.a.a.a.a.V(viewModel), null, null, new MemberActionCoroutine(viewModel, member, null), 3, null);
        return Unit.INSTANCE;
    }
}
