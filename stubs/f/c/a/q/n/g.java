// Stand-in for Glide's GlideUrl under its shrunk name. The app asks for the loader of this model class, which is the
// real GlideUrl loader.
package f.c.a.q.n;

import com.bumptech.glide.load.model.GlideUrl;

public class g extends GlideUrl {
    public g(String url) {
        super(url);
    }
}
