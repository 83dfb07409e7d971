// Stand-in for the class Glide's annotation processor generates for the app's AppGlideModule (the app's module is
// IQNGlideModule; there is no processor run here). Glide finds it by this name. It hands Glide's calls to the
// app's module and makes the app's GlideRequestManager for every request manager Glide makes.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.lordevel.iqnautics_android.data.sources.remote.glide.IQNGlideModule;

import java.util.Collections;
import java.util.Set;

import app.glide.GlideRequestManager;

final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final IQNGlideModule appGlideModule;

    GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new IQNGlideModule();
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return new RequestManagerRetriever.RequestManagerFactory() {
            @Override
            public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
                return new GlideRequestManager(new f.c.a.e(glide), new f.c.a.r.h(lifecycle), new f.c.a.r.m(treeNode), context);
            }
        };
    }
}
