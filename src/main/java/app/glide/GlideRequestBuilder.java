/*
 * Extends the Glide request builder k with chainable helpers and overrides. Their main job is to
 * keep each returned object typed as GlideRequestBuilder, so a chain of calls can continue into
 * the helpers here. Most overrides call the superclass method and cast its result. The model
 * setters instead write the model into J and set N to true themselves, and the Bitmap and Drawable
 * setters then apply one more option set through E_2. GlideRequestManager creates these builders
 * in its i method. Every cast throws ClassCastException if the returned object is not a
 * GlideRequestBuilder.
 */
package app.glide;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.Key;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import f.c.a.h;
import f.c.a.k;
import f.c.a.l;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class GlideRequestBuilder<TranscodeType> extends k<TranscodeType> implements Cloneable {

    public GlideRequestBuilder(f.c.a.e glide,
        l requestManager, Class<TranscodeType> transcodeClass,
        Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // The cast is valid only when the copy from super.clone is of this class. f_5 below hands
        // out this same typed clone.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    public GlideRequestBuilder<TranscodeType> withCenterCrop() {
        // Passes f.c.a.q.o.b.k.a together with a new Glide CenterCrop transformation to A, then
        // casts the result back to this builder type.
        f.c.a.u.a options = A(f.c.a.q.o.b.k.a, new CenterCrop());
        return (GlideRequestBuilder<TranscodeType>) options;
    }

    public GlideRequestBuilder<TranscodeType> withOverrideSize(int width, int height) {
        return (GlideRequestBuilder<TranscodeType>) super.r(width,height);
    }

    public GlideRequestBuilder<TranscodeType> withDiskCache(f.c.a.q.m.k strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.h(strategy);
    }

    public GlideRequestBuilder<TranscodeType> withSignature(Key key) {
        return (GlideRequestBuilder<TranscodeType>) super.w(key);
    }

    /**
     * Goes through E_2, which this class overrides below, so the call ends in the superclass E_2
     * either way.
     */
    public GlideRequestBuilder<TranscodeType> applyOptions(f.c.a.u.a<?> requestOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.E_2(requestOptions);
    }

    public GlideRequestBuilder<TranscodeType> loadBitmap(Bitmap bitmap) {
        // Stores the bitmap in J and sets N to true without calling a superclass setter. It then
        // adds the option set built by f.c.a.u.g.E from k.a_4. loadString skips that last step.
        J = bitmap;
        N = true;
        return (GlideRequestBuilder<TranscodeType>) E_2(f.c.a.u.g.E(f.c.a.q.m.k.a_4));
    }

    public GlideRequestBuilder<TranscodeType> loadString(String str) {
        // Works the same as O below: the string goes into J, N becomes true, and this instance is
        // returned with no option set added.
        J = str;
        N = true;
        return this;
    }

    @Override
    public f.c.a.u.a C(boolean flag) {
        return (GlideRequestBuilder) super.C(flag);
    }

    @Override
    public k D(RequestListener listener) {
        // The superclass result is dropped and this instance is returned, so the chain keeps the
        // subclass type whatever super.D gives back.
        super.D(listener);
        return this;
    }

    @Override
    public k E_2(f.c.a.u.a options) {
        return (GlideRequestBuilder) super.E_2(options);
    }

    @Override
    public k K(Drawable drawable) {
        // Mirrors loadBitmap: the drawable becomes J, N is set, and the same k.a_4 option set is
        // applied through E_2.
        J = drawable;
        N = true;
        return (GlideRequestBuilder) E_2(f.c.a.u.g.E(f.c.a.q.m.k.a_4));
    }

    @Override
    public k L(Uri uri) {
        // L, N and O differ from K only in the model type and in skipping the extra option set.
        J = uri;
        N = true;
        return this;
    }

    @Override
    public k M(Integer resourceId) {
        return (GlideRequestBuilder) super.M(resourceId);
    }

    @Override
    public k N(Object model) {
        J = model;
        N = true;
        return this;
    }

    @Override
    public k O(String str) {
        J = str;
        N = true;
        return this;
    }

    @Override
    public f.c.a.u.a a(f.c.a.u.a options) {
        // a forwards to the superclass E_2 rather than to super.a, so both names reach the same
        // superclass method here.
        return (GlideRequestBuilder) super.E_2(options);
    }

    @Override
    public f.c.a.u.a d() {
        return (GlideRequestBuilder) super.d();
    }

    @Override
    public f.c.a.u.a g(Class resourceClass) {
        return (GlideRequestBuilder) super.g(resourceClass);
    }

    @Override
    public f.c.a.u.a h(f.c.a.q.m.k strategy) {
        return (GlideRequestBuilder) super.h(strategy);
    }

    @Override
    public f.c.a.u.a i(f.c.a.q.o.b.k strategy) {
        return (GlideRequestBuilder) super.i(strategy);
    }

    @Override
    public f.c.a.u.a n() {
        return (GlideRequestBuilder) super.n();
    }

    @Override
    public f.c.a.u.a o() {
        return (GlideRequestBuilder) super.o();
    }

    @Override
    public f.c.a.u.a p() {
        return (GlideRequestBuilder) super.p();
    }

    @Override
    public f.c.a.u.a r(int width, int height) {
        return (GlideRequestBuilder) super.r(width, height);
    }

    @Override
    public f.c.a.u.a t(h priority) {
        return (GlideRequestBuilder) super.t(priority);
    }

    @Override
    public f.c.a.u.a v(f.c.a.q.g option, Object value) {
        return (GlideRequestBuilder) super.v(option, value);
    }

    @Override
    public f.c.a.u.a w(Key key) {
        return (GlideRequestBuilder) super.w(key);
    }

    @Override
    public f.c.a.u.a x(boolean flag) {
        return (GlideRequestBuilder) super.x(flag);
    }

    @Override
    public f.c.a.u.a y(Transformation transformation) {
        // Calls z with true instead of super.y. GlideRequestOptions.y takes the same route.
        return (GlideRequestBuilder) z(transformation, true);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> k(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.k(drawable);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> s(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.s(drawable);
    }

    @Override
    public f.c.a.u.a f_5() {
        // Returns the typed clone, so both copy methods produce a GlideRequestBuilder.
        return clone();
    }
}
