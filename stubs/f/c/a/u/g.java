// Stand-in for Glide's RequestOptions under its shrunk name: a real RequestOptions with the shrunk members of
// f.c.a.u.a; D = circleCropTransform, E = diskCacheStrategyOf. x is the locked flag as the app's GlideRequestOptions
// sets it (Glide's own flag is private).
package f.c.a.u;

import com.bumptech.glide.request.RequestOptions;

public class g extends RequestOptions implements a<g> {
    public boolean x;

    public static g D() {
        return (g) new g().circleCrop();
    }

    public static g E(f.c.a.q.m.k strategy) {
        return (g) new g().diskCacheStrategy(strategy);
    }

    @Override
    public a f_5() {
        return (a) super.clone();
    }
}
