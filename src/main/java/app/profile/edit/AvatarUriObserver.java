/*
 * Shows the image Uri chosen by the user in the fragment's avatar view whenever the observed
 * LiveData changes, and attaches an AvatarLoadListener so that a failed load is logged.
 */
package app.profile.edit;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import app.extensions.FragmentExtensionsKt;
import app.glide.GlideRequestBuilder;
import app.ids.ResourceIds;

import com.bumptech.glide.RequestBuilder;

public final class AvatarUriObserver<T> implements Observer {
    public final EditProfileFragment fragment;

    @Override
    public void onChanged(Object t) {
        Uri it = (Uri) t;
        RequestBuilder<Drawable> builder = FragmentExtensionsKt.glideWith(fragment).asDrawable();
        builder.load(it);
        GlideRequestBuilder<Drawable> request = (GlideRequestBuilder<Drawable>) builder;
        // A new listener is made for each change; it only logs failures and leaves Glide's own
        // handling in place.
        request.listener(new AvatarLoadListener());
        request.apply(f.c.a.u.g.D()).into((ImageView) fragment._$_findCachedViewById(ResourceIds.ivAvatar));
    }

    public AvatarUriObserver(EditProfileFragment fragment2) {
        fragment = fragment2;
    }
}
