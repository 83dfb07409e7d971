/*
 * Two-argument function that onViewCreated gives to MemberListAdapter; it receives a member and
 * its list position and asks the user to confirm the removal. The message comes from
 * description_remove_member filled with the member's display name. An AlertDialogFragment is shown
 * through the fragment's child FragmentManager with a RemoveMemberListener that holds the member
 * and position, removes the member on confirm and redraws the row on cancel.
 */
package app.trip.detail;

import android.os.Bundle;

import app.glide.alert.AlertDialogFragment;

import com.iqnautics.app.R;
import com.lordevel.iqnautics_android.data.models.Member;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RemoveMemberAction extends Lambda<Unit> implements Function2<Member, Integer, Unit> {
    public RemoveMemberAction(TripDetailFragment tripDetailFragment) {
        // super(2) records arity two, which matches Function2.
        super(2);
        this.fragment = tripDetailFragment;
    }

    public final TripDetailFragment fragment;

    @Override
    public Unit invoke(Member member, Integer num) {
        Member person = member;
        // num is unboxed first, so a null position throws NullPointerException even before the
        // member check.
        int position = num.intValue();
        Intrinsics.checkParameterIsNotNull(person, "member");
        TripDetailFragment fragment = this.fragment;
        if (fragment != null) {
            String string = fragment.getString(R.string.description_remove_member,
                    person.getDisplayName());
            Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.descr\u2026mber, member.displayName)");
            String string2 = fragment.getString(R.string.label_remove);
            Intrinsics.checkExpressionValueIsNotNull(string2, "getString(R.string.label_remove)");
            RemoveMemberListener removeMemberListener =
                    new RemoveMemberListener(fragment, person, position);
            Intrinsics.checkParameterIsNotNull("", "title");
            Intrinsics.checkParameterIsNotNull(string, "message");
            Intrinsics.checkParameterIsNotNull(string2, "positiveButtonText");
            Intrinsics.checkParameterIsNotNull("", "negativeButtonText");
            Intrinsics.checkParameterIsNotNull(removeMemberListener, "listener");
            AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
            // Same argument keys as the delete and leave dialogs in BottomActionListener.
            Bundle bundle = f.b.a.a.a.s("TITLE_KEY", "", "MESSAGE_KEY", string);
            bundle.putString("POSITIVE_BUTTON_TEXT_KEY", string2);
            bundle.putString("NEGATIVE_BUTTON_TEXT_KEY", "");
            bundle.putBoolean("NEGATIVE_BUTTON_VISIBLE_KEY", true);
            alertDialogFragment.setArguments(bundle);
            // The buttons reach RemoveMemberListener only through this field, which is not stored
            // in the arguments.
            alertDialogFragment.listener = removeMemberListener;
            alertDialogFragment.show(fragment.getChildFragmentManager(), "");
            return Unit.INSTANCE;
        }
        throw null;
    }
}
