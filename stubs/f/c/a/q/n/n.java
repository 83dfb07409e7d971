// Stand-in for Glide's ModelLoader under its shrunk name.
package f.c.a.q.n;

import com.bumptech.glide.load.model.ModelLoader;

public interface n<Model, Data> extends ModelLoader<Model, Data> {
}
