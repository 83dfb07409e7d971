/*
 * Subclass of the Glide option set f.c.a.u.g. Its overrides call the superclass and cast the
 * result back to GlideRequestOptions, so chained calls keep this type. GlideRequestManager.p
 * relies on applyOptions to turn an option set of any other class into this one. Each cast throws
 * ClassCastException unless the superclass method returns a GlideRequestOptions. Two overrides, m
 * and y, do not delegate to the superclass method of the same name.
 */
package app.glide;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.Key;
import android.graphics.drawable.Drawable;

import f.c.a.h;
import f.c.a.q.m.k;

public final class GlideRequestOptions extends f.c.a.u.g implements Cloneable {

    @Override
    public f.c.a.u.a C(boolean flag) {
        return (GlideRequestOptions) super.C(flag);
    }

    @Override
    public f.c.a.u.a a(f.c.a.u.a options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public f.c.a.u.a c() {
        return (GlideRequestOptions) super.c();
    }

    @Override
    public GlideRequestOptions clone() {
        // clone and f_5 both end in super.f_5, so either name yields the same kind of copy.
        return (GlideRequestOptions) super.f_5();
    }

    @Override
    public f.c.a.u.a d() {
        return (GlideRequestOptions) super.d();
    }

    @Override
    public f.c.a.u.a f_5() {
        return (GlideRequestOptions) super.f_5();
    }

    @Override
    public f.c.a.u.a g(Class resourceClass) {
        return (GlideRequestOptions) super.g(resourceClass);
    }

    @Override
    public f.c.a.u.a h(k strategy) {
        return (GlideRequestOptions) super.h(strategy);
    }

    @Override
    public f.c.a.u.a i(f.c.a.q.o.b.k strategy) {
        return (GlideRequestOptions) super.i(strategy);
    }

    @Override
    public f.c.a.u.a k(Drawable drawable) {
        return (GlideRequestOptions) super.k(drawable);
    }

    @Override
    public f.c.a.u.a m() {
        // Unlike the other overrides, m does not call the superclass. It only sets the inherited
        // field x to true and returns this instance.
        x = true;
        return this;
    }

    @Override
    public f.c.a.u.a n() {
        return (GlideRequestOptions) super.n();
    }

    @Override
    public f.c.a.u.a o() {
        return (GlideRequestOptions) super.o();
    }

    @Override
    public f.c.a.u.a p() {
        return (GlideRequestOptions) super.p();
    }

    @Override
    public f.c.a.u.a r(int width, int height) {
        return (GlideRequestOptions) super.r(width, height);
    }

    @Override
    public f.c.a.u.a s(Drawable drawable) {
        return (GlideRequestOptions) super.s(drawable);
    }

    @Override
    public f.c.a.u.a t(h priority) {
        return (GlideRequestOptions) super.t(priority);
    }

    @Override
    public f.c.a.u.a v(f.c.a.q.g option, Object value) {
        return (GlideRequestOptions) super.v(option, value);
    }

    @Override
    public f.c.a.u.a w(Key key) {
        return (GlideRequestOptions) super.w(key);
    }

    @Override
    public f.c.a.u.a x(boolean flag) {
        return (GlideRequestOptions) super.x(flag);
    }

    @Override
    public f.c.a.u.a y(Transformation transformation) {
        // Routes through z with true rather than super.y, matching GlideRequestBuilder.y.
        return (GlideRequestOptions) z(transformation, true);
    }

    public GlideRequestOptions applyOptions(final f.c.a.u.a<?> options) {
        // Makes the same call as a, but with the GlideRequestOptions return type that
        // GlideRequestManager.p needs when it applies foreign options to a new instance.
        return (GlideRequestOptions) super.a(options);
    }
}
