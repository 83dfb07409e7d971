/*
 * Reacts to each User emitted by the observed LiveData by filling the display-name field and
 * loading the avatar into the ImageView of the EditProfileFragment it holds. The image request
 * gets a drawable generated from the user's name at the profile avatar size, as both placeholder
 * and thumbnail, so a picture shows while the URL loads.
 */
package app.profile.edit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.Observer;

import com.iqnautics.app.R;
import com.lordevel.iqnautics_android.data.models.User;

import app.avatar.AvatarDrawableFactory;
import app.extensions.FragmentExtensionsKt;
import app.glide.GlideRequestBuilder;
import app.ids.ResourceIds;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarObserver<T> implements Observer {
    public final EditProfileFragment fragment;

    @Override
    public void onChanged(Object t) {
        User it = (User) t;
        EditProfileFragment fragment = this.fragment;
        ((AppCompatEditText) fragment._$_findCachedViewById(ResourceIds.etDisplayName)).setText(it.getName());
        String avatarUrl = it.getAvatarUrl();
        // An empty URL is turned into null, so missing and empty URLs reach the loader the same
        // way.
        String url = avatarUrl == null || avatarUrl.length() == 0 ? null : avatarUrl;

        GlideRequestBuilder<Drawable> request = FragmentExtensionsKt.glideWith(fragment).loadString(url);
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // Both sizes are read from the same dimension, so the drawable is square; the cast
        // truncates the float, e.g. 72.6 becomes 72.
        RequestBuilder<Drawable> builder = request.placeholder(AvatarDrawableFactory.create(context, it.getName(),
                (int) fragment.getResources().getDimension(R.dimen.avatar_size_profile),
                (int) fragment.getResources().getDimension(R.dimen.avatar_size_profile))).apply(f.c.a.u.g.D());
        RequestManager manager = Glide.with(fragment.requireContext());
        Context thumbnailContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(thumbnailContext, "requireContext()");
        // A second drawable is built for the thumbnail request, loaded through a separate
        // RequestManager obtained from the fragment's context.
        builder.thumbnail(manager.load(AvatarDrawableFactory.create(thumbnailContext, it.getName(),
                (int) fragment.getResources().getDimension(R.dimen.avatar_size_profile),
                (int) fragment.getResources().getDimension(R.dimen.avatar_size_profile))));
        builder.into((ImageView) fragment._$_findCachedViewById(ResourceIds.ivAvatar));
    }

    public AvatarObserver(EditProfileFragment fragment2) {
        fragment = fragment2;
    }
}
