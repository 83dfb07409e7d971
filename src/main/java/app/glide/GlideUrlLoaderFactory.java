/*
 * Given multiFactory, this factory builds an inner loader from f.c.a.q.n.g to InputStream. It
 * wraps that loader, together with the stored context, in an AuthUrlLoader, which it returns as
 * the String-to-InputStream ModelLoader. The c override has an empty body.
 */
package app.glide;

import android.content.Context;

import b0.r.c.h;

import com.bumptech.glide.load.model.ModelLoader;
import f.c.a.q.n.o;
import f.c.a.q.n.r;

import java.io.InputStream;

public final class GlideUrlLoaderFactory implements o<String,InputStream> {

    public final Context context;

    public GlideUrlLoaderFactory(Context context) {
        h.g(context,"context");
        this.context = context;
    }

    @Override
    public void c() {
    }

    @Override
    public ModelLoader<String, InputStream> b(r multiFactory) {
        h.g(multiFactory,"multiFactory");
        // The inner loader is requested for the g model class, not for String. AuthUrlLoader sits
        // between the two types.
        ModelLoader loader = multiFactory.c(f.c.a.q.n.g.class, InputStream.class);
        h.c(loader, "multiFactory.build(Glide\u2026 InputStream::class.java)");
        return new AuthUrlLoader(context, loader);
    }

}
