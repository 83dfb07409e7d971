// Stand-in for Glide's GlideBuilder under its shrunk name (the real one is final): the app's module sets the memory
// cache in e; f.c.a.s.a hands it on to the real builder.
package f.c.a;

import com.bumptech.glide.load.engine.cache.MemoryCache;

public final class f_2 {
    public MemoryCache e;
}
