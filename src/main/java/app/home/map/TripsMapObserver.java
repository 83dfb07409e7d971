/*
 * Counts all trips in the lists of a LinkedHashMap keyed by Integer, and shows that count in
 * tvTitle through the title_my_flotillas string. It then passes the same map to tripsAdapter and
 * calls notifyDataSetChanged. A null map throws at keySet.
 */
package app.home.map;

import android.widget.TextView;

import app.ids.ResourceIds;
import com.iqnautics.app.R;
import com.lordevel.iqnautics_android.ui.home.HomeFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class TripsMapObserver<T> implements y.o.e0_2 {
    public final HomeFragment fragment;

    public TripsMapObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object o) {
        LinkedHashMap tripsMap = (LinkedHashMap) o;
        Iterable keys = tripsMap.keySet();
        b0.r.c.h.c(keys, "tripsMap.keys");
        int total = 0;
        Iterator keyIterator = keys.iterator();

        // For example, {1: [a, b], 2: null, 3: [c]} gives a total of 3, because a null list adds
        // 0.
        while (keyIterator.hasNext()) {
            Integer key = (Integer) keyIterator.next();
            ArrayList trips = (ArrayList) tripsMap.get(key);
            total += trips != null ? trips.size() : 0;
        }

        TextView title = (TextView) this.fragment.findViewById(ResourceIds.tvTitle);
        b0.r.c.h.c(title, "tvTitle");
        // The count is passed as a String format argument, and the formatted text goes through
        // x.a.a.a.a.A with 0 before setText.
        title.setText(x.a.a.a.a.A(this.fragment.getString(R.string.title_my_flotillas, new Object[]{String.valueOf(total)}), 0));
        TripsAdapter adapter = this.fragment.tripsAdapter;
        // If the adapter is missing, the code passes "tripsAdapter" to m and then throw null
        // raises NullPointerException, after the title has already been updated.
        if (adapter == null) {
            b0.r.c.h.m("tripsAdapter");
            throw null;
        }
        b0.r.c.h.c(tripsMap, "tripsMap");
        b0.r.c.h.g(tripsMap, "value");
        adapter.tripsMap = tripsMap;
        adapter.notifyDataSetChanged();
    }
}
