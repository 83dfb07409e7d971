// Stand-in for Glide's ModelLoaderRegistry under its shrunk name, over the real Registry: a is its loader factory
// (whose entry list puts factories into the real registry), b its loader cache (the real registry clears its own
// when a factory is put in, so this one only has its list to clear).
package f.c.a.q.n;

import com.bumptech.glide.Registry;

import java.util.HashMap;
import java.util.Map;

public final class p {
    public final r a;
    public final a b = new a();

    public p(Registry registry) {
        this.a = new r(registry);
    }

    /** ModelLoaderCache */
    public static final class a {
        public final Map<Class<?>, Object> a = new HashMap<>();
    }
}
