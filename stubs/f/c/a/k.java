// Stand-in for Glide's RequestBuilder under its shrunk name: a real RequestBuilder (so Glide and the app's real-named
// calls take it) with the shrunk members the app's Java calls or overrides: D listener, E_2 and Q apply, J into,
// K/L/M/N/O load(Drawable/Uri/Integer/Object/String), U circleCrop; the shrunk BaseRequestOptions members come from
// f.c.a.u.a. J and N are the model and its is-set flag, which the app's GlideRequestBuilder writes directly; they are
// handed to the real builder when the request starts (into/submit).
package f.c.a;

import com.bumptech.glide.request.RequestListener;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;

public class k<TranscodeType> extends RequestBuilder<TranscodeType> implements f.c.a.u.a<k<TranscodeType>> {
    public Object J;
    public boolean N;

    public k(e glide, l requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide.glide, requestManager, transcodeClass, context);
    }

    /** listener */
    public k<TranscodeType> D(RequestListener<TranscodeType> listener) {
        return (k<TranscodeType>) listener(listener);
    }

    /** apply */
    public k<TranscodeType> E_2(f.c.a.u.a<?> options) {
        return (k<TranscodeType>) apply((BaseRequestOptions<?>) options);
    }

    /** apply */
    public k<TranscodeType> Q(f.c.a.u.a<?> options) {
        return E_2(options);
    }

    /** into */
    public ViewTarget<ImageView, TranscodeType> J(ImageView view) {
        return into(view);
    }

    public k<TranscodeType> K(Drawable drawable) {
        return (k<TranscodeType>) load(drawable);
    }

    public k<TranscodeType> L(Uri uri) {
        return (k<TranscodeType>) load(uri);
    }

    public k<TranscodeType> M(Integer resourceId) {
        return (k<TranscodeType>) load(resourceId);
    }

    public k<TranscodeType> N(Object model) {
        return (k<TranscodeType>) load(model);
    }

    public k<TranscodeType> O(String string) {
        return (k<TranscodeType>) load(string);
    }

    /** circleCrop */
    public k<TranscodeType> U() {
        return (k<TranscodeType>) circleCrop();
    }

    @Override
    public f.c.a.u.a f_5() {
        return (f.c.a.u.a) super.clone();
    }

    @Override
    public k<TranscodeType> load(Bitmap bitmap) {
        return (k<TranscodeType>) super.load(bitmap);
    }

    @Override
    public ViewTarget<ImageView, TranscodeType> into(ImageView view) {
        takeModel();
        return super.into(view);
    }

    @Override
    public <Y extends Target<TranscodeType>> Y into(Y target) {
        takeModel();
        return super.into(target);
    }

    @Override
    public FutureTarget<TranscodeType> submit() {
        takeModel();
        return super.submit();
    }

    @Override
    public FutureTarget<TranscodeType> submit(int width, int height) {
        takeModel();
        return super.submit(width, height);
    }

    private void takeModel() {
        if (N) {
            N = false;
            super.load(J);
        }
    }
}
