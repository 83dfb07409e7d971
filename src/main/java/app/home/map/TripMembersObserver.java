/*
 * Syncs the helper's member markers with a trip's accepted members. First, each accepted member
 * other than the current user, and not expired, is stored in itemsById and its id collected. Then
 * each id in locationsById that is neither the current user nor collected loses its location, item
 * and symbol, and all items are refreshed. With currentUser null nothing is added or removed, but
 * the refresh still runs; a null trip changes nothing.
 */
package app.home.map;

import androidx.lifecycle.Observer;

import com.lordevel.iqnautics_android.data.models.Member;
import com.lordevel.iqnautics_android.data.models.Trip;
import com.lordevel.iqnautics_android.data.models.User;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TripMembersObserver<T> implements Observer<T> {
    public final MapBoxHelper helper;

    public TripMembersObserver(MapBoxHelper mapBoxHelper) {
        this.helper = mapBoxHelper;
    }

    @Override
    public final void onChanged(T t) {
        Trip trip = (Trip) t;
        if (trip != null) {
            ArrayList arrayList = new ArrayList();
            for (Member next : trip.getAcceptedMembers()) {
                // isExpired may be null; only an explicit TRUE skips the member.
                if (!Intrinsics.areEqual(next.isExpired(), Boolean.TRUE)) {
                    User user = this.helper.currentUser;
                    if (!(user == null || Intrinsics.areEqual(next.getId(), user.getId()))) {
                        this.helper.itemsById.put(next.getId(), next);
                        arrayList.add(next.getId());
                    }
                }
            }
            // The key set is copied so that entries can be removed from locationsById inside the
            // loop.
            for (String str : new ArrayList<>(this.helper.locationsById.keySet())) {
                User user2 = this.helper.currentUser;
                if (!(user2 == null || Intrinsics.areEqual(user2.getId(), str) || arrayList.contains(str))) {
                    this.helper.locationsById.remove(str);
                    this.helper.itemsById.remove(str);
                    this.helper.removeSymbol(str);
                    this.helper.symbolsById.remove(str);
                }
            }
            this.helper.refreshAllItems();
        }
    }
}
