/*
 * Extends the Glide request manager l so that the builders it creates in i are GlideRequestBuilder
 * objects and the option sets it passes on are GlideRequestOptions. i constructs builders from the
 * fields e and f_4. j, k, loadString and m build on i or k and cast the result. p converts options
 * of any other class before handing them to the superclass.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import f.c.a.k;
import f.c.a.l;
import f.c.a.r.h;
import f.c.a.r.m;

public class GlideRequestManager extends l {

    public GlideRequestManager(f.c.a.e glide,
        h requestTracker, m treeNode,
        Context context) {
        super(glide, requestTracker, treeNode, context);
    }

    @Override
    public void p(f.c.a.u.g requestOptionss) {
        // Options already of the subclass pass through unchanged. Any other set is copied onto a
        // new GlideRequestOptions by applyOptions, so super.p always receives the subclass.
        f.c.a.u.g requestOptions = (requestOptionss instanceof GlideRequestOptions)
            ? requestOptionss
            : new GlideRequestOptions().applyOptions(requestOptionss);
        super.p(requestOptions);
    }

    @Override
    @SuppressWarnings("unchecked")
    public GlideRequestBuilder<Bitmap> j() {
        // Builds a Bitmap builder through i and applies the option set l.p to it before casting.
        return (GlideRequestBuilder<Bitmap>) i(Bitmap.class).E_2(l.p);
    }

    /**
     * load(String) hands out this app's builder, as loadString does.
     */
    @Override
    public GlideRequestBuilder<Drawable> load(String string) {
        return loadString(string);
    }

    public GlideRequestBuilder<Drawable> loadString(String str) {
        k builder = k();
        builder.O(str);
        return (GlideRequestBuilder<Drawable>) builder;
    }

    @Override
    public k i(Class resourceClass) {
        // Every builder from this factory is a GlideRequestBuilder, which is what lets the casts
        // in j, k, loadString and m succeed.
        return new GlideRequestBuilder<>(e, this, resourceClass,f_4);
    }

    @Override
    public k k() {
        return (GlideRequestBuilder<Drawable>) super.k();
    }

    @Override
    public k m(Drawable drawable) {
        // K on GlideRequestBuilder stores the drawable as the model and adds its extra option set,
        // so m needs no further step.
        return (GlideRequestBuilder<Drawable>) k().K(drawable);
    }
}
