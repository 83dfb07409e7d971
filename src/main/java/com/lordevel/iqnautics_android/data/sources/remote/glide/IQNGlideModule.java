/*
 * Glide setup: a(context, builder) puts a 250 MiB LruResourceCache on the builder, and b(context,
 * glide, registry) inserts a GlideUrlLoaderFactory entry for String to InputStream loads at the
 * head of the registry's loader list, while holding both registry locks.
 */
package com.lordevel.iqnautics_android.data.sources.remote.glide;

import com.bumptech.glide.load.engine.cache.LruResourceCache;
import android.content.Context;

import app.glide.GlideUrlLoaderFactory;

import b0.r.c.h;

import f.c.a.e;
import f.c.a.f_2;
import f.c.a.j;
import f.c.a.q.n.p;
import f.c.a.q.n.r;
import f.c.a.s.a;

import java.io.InputStream;

public final class IQNGlideModule extends a {

    @Override
    public void a(Context context, f_2 builder) {
        h.g(context, "context");
        h.g(builder, "builder");
        // 250 * 1024 * 1024 = 262,144,000, the cache size in bytes.
        builder.e = new LruResourceCache(250 * 1024 * 1024);
    }

    @Override
    public void b(Context context, e glide, j registry) {
        h.g(context, "context");
        h.g(glide, "glide");
        h.g(registry, "registry");
        GlideUrlLoaderFactory factory = new GlideUrlLoaderFactory(context);
        p loaderRegistry = registry.a;
        // The outer lock on loaderRegistry is held across both the insert and the clear below, so
        // the two happen as one step for any code that locks the same object.
        synchronized (loaderRegistry) {
            r multiFactory = loaderRegistry.a;
            synchronized (multiFactory) {
                // Put the String -> InputStream loader in front of the existing entries
                r.b entry = new r.b<>(String.class, InputStream.class, factory);
                multiFactory.a.add(0, entry);
            }
            loaderRegistry.b.a.clear();
        }
    }
}
