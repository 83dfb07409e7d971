// Stand-in for the renamed com.bumptech.glide.load.engine.DiskCacheStrategy: c_3 is DATA.
package f.c.a.q.m;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class k {
    public static final DiskCacheStrategy c_3 = DiskCacheStrategy.DATA;

    private k() {
    }
}
