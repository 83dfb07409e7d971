/*
 * Glide request listener for the picked avatar: when a load fails, its exception is printed to
 * standard error, and neither callback consumes the event.
 */
package app.profile.edit;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class AvatarLoadListener implements RequestListener<Drawable> {
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        e.printStackTrace(System.err);
        // Returning false here and in onResourceReady lets Glide update the target as it would
        // with no listener attached.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
