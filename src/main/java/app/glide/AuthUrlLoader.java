package app.glide;

import android.content.Context;
import android.net.Uri;

import b0.r.c.h;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.LazyHeaders;

import f.c.a.q.n.g;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.InputStream;

/**
 * Keeps the context so AccessTokenHeader can reach the database.
 */
public final class AuthUrlLoader extends f.c.a.q.n.y.a {

    public final Context context;

    @Override
    public boolean b(Object model) {
        // Every model is accepted, whatever its type.
        return true;
    }

    /**
     * The model is the image's URL.
     */
    @Override
    protected String getUrl(Object model, int width, int height, Options options) {
        return (String) model;
    }

    /**
     * The user's access token and the stored cookies go with every image request to the app's own
     * server; both are read when the request is made. Images on other hosts get neither.
     */
    @Override
    protected Headers getHeaders(Object model, int width, int height, Options options) {
        if (!h.b(Uri.parse((String) model).getHost(), Uri.parse(com.iqnautics.app.BuildConfig.REST_URL).getHost())) {
            return Headers.DEFAULT;
        }
        return new LazyHeaders.Builder()
                .addHeader("Authorization", new AccessTokenHeader(this))
                .addHeader("Cookie", CookieHeader.INSTANCE)
                .build();
    }

    public AuthUrlLoader(Context context, ModelLoader<g, InputStream> urlLoader) {
        super(urlLoader);
        h.g(context, "context");
        h.g(urlLoader, "urlLoader");
        this.context = context;
    }
}
