// Stand-in for Glide's DiskCacheStrategy under its shrunk name: a DiskCacheStrategy that acts as a real one.
// a_4 = NONE (what load(Bitmap) applies); c_3 = ALL (probably; the app uses it where its real-named code uses ALL).
package f.c.a.q.m;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class k extends DiskCacheStrategy {
    public static final k a_4 = new k(DiskCacheStrategy.NONE);
    public static final k c_3 = new k(DiskCacheStrategy.ALL);

    private final DiskCacheStrategy strategy;

    private k(DiskCacheStrategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public boolean isDataCacheable(DataSource dataSource) {
        return strategy.isDataCacheable(dataSource);
    }

    @Override
    public boolean isResourceCacheable(boolean isFromAlternateCacheKey, DataSource dataSource, EncodeStrategy encodeStrategy) {
        return strategy.isResourceCacheable(isFromAlternateCacheKey, dataSource, encodeStrategy);
    }

    @Override
    public boolean decodeCachedResource() {
        return strategy.decodeCachedResource();
    }

    @Override
    public boolean decodeCachedData() {
        return strategy.decodeCachedData();
    }
}
