/*
 * Supplies the Cookie header value for AuthUrlLoader's image requests by returning a CookieStore's
 * getCookieHeader() on each call to a(). When CookieStore.instance is null, a new store is built
 * from MyApplication.getInstance() and used. When the stored instance has a null context, it is
 * replaced in CookieStore.instance first.
 */
package app.glide;

import b0.r.c.h;

import com.lordevel.iqnautics_android.ui.MyApplication;

import app.data.network.CookieStore;
import f.c.a.q.n.i;

public final class CookieHeader implements i {

    public static final CookieHeader INSTANCE = new CookieHeader();

    @Override
    public String a() {
        CookieStore cookieStore;

        CookieStore cookieStoreInstance = CookieStore.instance;
        if (cookieStoreInstance == null) {
            cookieStore = new CookieStore(MyApplication.getInstance(), null);
        } else {
            if (cookieStoreInstance == null) {
                h.l();
                throw null;
            }
            // Replacing the static instance means later calls reuse the rebuilt store instead of
            // rebuilding it again.
            if (cookieStoreInstance.context == null) {
                CookieStore.instance = null;
                CookieStore.instance = new CookieStore(MyApplication.getInstance(), null);
            }
            cookieStore = CookieStore.instance;
            if (cookieStore == null) {
                h.l();
                throw null;
            }
        }
        String cookieHeader = cookieStore.getCookieHeader();
        String message = "Cookie = " + cookieHeader;
        h.g("GLIDE", "tag");
        h.g(message, "message");
        return cookieHeader;

    }
}
