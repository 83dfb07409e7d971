// Stand-in for Glide's ModelLoaderFactory under its shrunk name: b = build (given the loader factory as f.c.a.q.n.r),
// c = teardown.
package f.c.a.q.n;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public interface o<T, Y> extends ModelLoaderFactory<T, Y> {
    ModelLoader<T, Y> b(r multiFactory);

    void c();

    @Override
    default ModelLoader<T, Y> build(MultiModelLoaderFactory multiFactory) {
        return b(new r(multiFactory));
    }

    @Override
    default void teardown() {
        c();
    }
}
