// Stand-in for Glide's LruResourceCache (the memory cache) under its shrunk name.
package f.c.a.q.m.c0;

import com.bumptech.glide.load.engine.cache.LruResourceCache;

public class h extends LruResourceCache {
    public h(long size) {
        super(size);
    }
}
