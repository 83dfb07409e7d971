// Stand-in for Glide's LazyHeaderFactory under its shrunk name (a = buildHeader).
package f.c.a.q.n;

import com.bumptech.glide.load.model.LazyHeaderFactory;

public interface i extends LazyHeaderFactory {
    String a();

    @Override
    default String buildHeader() {
        return a();
    }
}
