// Stand-in for Glide's CustomViewTarget under its shrunk name: a real CustomViewTarget (and Target) whose
// callbacks hand on to the shrunk ones the app overrides: b onResourceReady, c onLoadFailed, i onResourceCleared.
// The app's one subclass (ChipIconTarget, which extends it unparameterised) shows a Bitmap in a view, so the stand-in
// is that CustomViewTarget<View, Bitmap>.
package f.c.a.u.j;


import com.bumptech.glide.request.target.Target;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class c extends CustomViewTarget<View, Bitmap> implements Target<Bitmap> {

    public c(View view) {
        super(view);
    }

    public abstract void b(Object resource, Transition transition);

    public abstract void c(Drawable errorDrawable);

    public abstract void i(Drawable placeholder);

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        b(resource, transition == null ? null : (Transition<Bitmap>) transition::transition);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        c(errorDrawable);
    }

    @Override
    protected void onResourceCleared(Drawable placeholder) {
        i(placeholder);
    }
}
