// Stand-in for Glide's RequestManager under its shrunk name: a real RequestManager (Glide makes the app's
// GlideRequestManager through GeneratedAppGlideModuleImpl) with the shrunk members the app calls or overrides:
// i as(Class), j asBitmap, k asDrawable, m load(Drawable), t load(String), p setRequestOptions; e is the Glide and
// f_4 the context it was made with; the static p holds the options asBitmap applies. Every builder comes from i,
// so a GlideRequestManager hands out GlideRequestBuilders.
package f.c.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

public class l extends RequestManager {
    public static final f.c.a.u.g p = (f.c.a.u.g) new f.c.a.u.g().decode(Bitmap.class).lock();

    public final e e;
    public final Context f_4;

    public l(e glide, f.c.a.r.h lifecycle, f.c.a.r.m treeNode, Context context) {
        super(glide.glide, lifecycle, treeNode, context);
        this.e = glide;
        this.f_4 = context;
    }

    /** as(Class) */
    public k i(Class resourceClass) {
        return new k<>(e, this, resourceClass, f_4);
    }

    /** asBitmap */
    public k j() {
        return i(Bitmap.class).E_2(p);
    }

    /** asDrawable */
    public k k() {
        return i(Drawable.class);
    }

    /** load(Drawable) */
    public k m(Drawable drawable) {
        return k().K(drawable);
    }

    /** load(String); the builder's type is the caller's (a GlideRequestManager's builders are GlideRequestBuilders). */
    @SuppressWarnings("unchecked")
    public <B extends k<Drawable>> B t(String string) {
        return (B) k().O(string);
    }

    /** setRequestOptions */
    public void p(f.c.a.u.g options) {
        super.setRequestOptions(options);
    }

    @Override
    protected void setRequestOptions(RequestOptions toSet) {
        p(toSet instanceof f.c.a.u.g ? (f.c.a.u.g) toSet : (f.c.a.u.g) new f.c.a.u.g().apply(toSet));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return (RequestBuilder<ResourceType>) i(resourceClass);
    }
}
