// Stand-in for Glide's AppGlideModule under its shrunk name: a real AppGlideModule whose applyOptions and
// registerComponents hand on to a and b, with the builder and registry under their shrunk names.
package f.c.a.s;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;

import f.c.a.e;
import f.c.a.f_2;
import f.c.a.j;

public abstract class a extends AppGlideModule {

    /** applyOptions */
    public void a(Context context, f_2 builder) {
    }

    /** registerComponents */
    public void b(Context context, e glide, j registry) {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        f_2 options = new f_2();
        a(context, options);
        if (options.e != null) {
            builder.setMemoryCache(options.e);
        }
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        b(context, new e(glide), new j(registry));
    }
}
