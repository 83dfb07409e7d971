package app.glide;

import android.content.Context;

import b0.r.c.h;

import f.c.a.q.n.g;
import f.c.a.q.n.n;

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

    public AuthUrlLoader(Context context, n<g, InputStream> urlLoader) {
        super(urlLoader);
        h.g(context, "context");
        h.g(urlLoader, "urlLoader");
        this.context = context;
    }
}
