// Stand-in for Glide's BaseGlideUrlLoader under its shrunk name: b = handles. The app's AuthUrlLoader, its one
// subclass, has no getUrl of its own, so here the model's text is the URL (its models are URL strings).
package f.c.a.q.n.y;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;

import java.io.InputStream;

import com.bumptech.glide.load.model.ModelLoader;

public abstract class a<Model> extends BaseGlideUrlLoader<Model> implements ModelLoader<Model, InputStream> {

    @SuppressWarnings("unchecked")
    public a(ModelLoader<f.c.a.q.n.g, InputStream> urlLoader) {
        super((ModelLoader<GlideUrl, InputStream>) (ModelLoader<?, InputStream>) urlLoader);
    }

    public abstract boolean b(Model model);

    @Override
    public boolean handles(Model model) {
        return b(model);
    }

    @Override
    protected String getUrl(Model model, int width, int height, Options options) {
        return String.valueOf(model);
    }
}
