// Stand-in for the app shrinker's outlined code: n starts a StringBuilder, s builds a two-string Bundle,
// t inflates a layout, u checks a scope and makes a MutableLiveData.
package f.b.a.a;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class a {
    private a() {
    }

    public static StringBuilder n(String start) {
        return new StringBuilder().append(start);
    }

    public static Bundle s(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }

    public static View t(ViewGroup parent, int layout, ViewGroup root, boolean attach, String name) {
        b0.r.c.h.c(parent, name);
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    public static <T> y.o.d0_2<T> u(Object scope, String name) {
        b0.r.c.h.g(scope, name);
        return new y.o.d0_2<>();
    }
}
