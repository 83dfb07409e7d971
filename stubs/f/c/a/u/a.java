// Stand-in for Glide's BaseRequestOptions under its shrunk name. Both of its kinds must stay real Glide types
// (f.c.a.k is a real RequestBuilder, f.c.a.u.g a real RequestOptions), so this is the interface they share; its
// shrunk members hand on to the real ones: a apply, c autoClone, d centerCrop, f_5 clone, g decode,
// h diskCacheStrategy, i downsample, k placeholder, m lock, r override, s error, t priority, v set, w signature,
// y transform, z transform(required or optional), A downsample + transform. Which real member C, x, n, o and p are
// is not known (nothing calls them; only the app's subclasses override them): guessed as C skipMemoryCache,
// x onlyRetrieveFromCache, n optionalCenterCrop, o optionalCenterInside, p optionalFitCenter.
package f.c.a.u;

import com.bumptech.glide.load.Key;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.BaseRequestOptions;

@SuppressWarnings({"unchecked", "rawtypes"})
public interface a<T> {

    default BaseRequestOptions<?> real() {
        return (BaseRequestOptions<?>) this;
    }

    default a C(boolean skip) {
        return (a) real().skipMemoryCache(skip);
    }

    default a a(a options) {
        return (a) real().apply((BaseRequestOptions<?>) options);
    }

    default a c() {
        return (a) real().autoClone();
    }

    default a d() {
        return (a) real().centerCrop();
    }

    /** clone: the copy itself (the app's clone() overrides call it), so each kind makes it with its own super.clone(). */
    a f_5();

    default a g(Class resourceClass) {
        return (a) real().decode(resourceClass);
    }

    default a h(f.c.a.q.m.k strategy) {
        return (a) real().diskCacheStrategy(strategy);
    }

    default a i(f.c.a.q.o.b.k strategy) {
        return (a) real().downsample(strategy);
    }

    default a k(Drawable drawable) {
        return (a) real().placeholder(drawable);
    }

    default a m() {
        return (a) real().lock();
    }

    default a n() {
        return (a) real().optionalCenterCrop();
    }

    default a o() {
        return (a) real().optionalCenterInside();
    }

    default a p() {
        return (a) real().optionalFitCenter();
    }

    default a r(int width, int height) {
        return (a) real().override(width, height);
    }

    default a s(Drawable drawable) {
        return (a) real().error(drawable);
    }

    default a t(f.c.a.h priority) {
        return (a) real().priority(priority.priority);
    }

    default a v(f.c.a.q.g option, Object value) {
        return (a) real().set((Option) option.option, value);
    }

    default a w(Key key) {
        return (a) real().signature(key);
    }

    default a x(boolean onlyFromCache) {
        return (a) real().onlyRetrieveFromCache(onlyFromCache);
    }

    default a y(Transformation transformation) {
        return (a) real().transform((Transformation<Bitmap>) transformation);
    }

    default a z(Transformation transformation, boolean required) {
        Transformation<Bitmap> bitmapTransformation = (Transformation<Bitmap>) transformation;
        return (a) (required ? real().transform(bitmapTransformation) : real().optionalTransform(bitmapTransformation));
    }

    default a A(f.c.a.q.o.b.k strategy, Transformation<Bitmap> transformation) {
        return (a) ((BaseRequestOptions<?>) real().downsample(strategy)).transform(transformation);
    }
}
