/*
 * Rebuilds each outgoing request with an Authorization value derived from the current user's
 * access token and a Cookie value taken from CookieStore, then passes the new request on through
 * the chain. The user is read from SocketIoService on every call, so the token sent is whatever
 * that service holds at that moment. With no user, the call ends in an exception and no request is
 * sent.
 */
package app.socket;

import b0.r.c.h;

import c0.f0_2;
import c0.j0;
import c0.z_2;

import app.data.network.CookieStore;
import com.lordevel.iqnautics_android.background.services.SocketIoService;
import com.lordevel.iqnautics_android.data.models.User;
import com.lordevel.iqnautics_android.ui.MyApplication;

public final class AuthInterceptor implements z_2 {
    public final SocketIoService socketIoService;

    public AuthInterceptor(SocketIoService socketIoService) {
        this.socketIoService = socketIoService;
    }

    // Adds the user's access token and the stored cookies to the request.
    @Override
    public final j0 a(z_2.a chain) {
        c0.q0.h.f_2 realChain = (c0.q0.h.f_2) chain;
        f0_2 request = realChain.e;
        if (request == null) {
            throw null;
        }
        f0_2.a builder = new f0_2.a(request);
        User user = this.socketIoService.user;
        if (user != null) {
            String authorization = f.e.d.d0.a.k(user.getAccessToken());
            builder.c.a("Authorization", authorization);
            CookieStore instance = CookieStore.instance;
            CookieStore cookieStore;
            // If there is no shared store, one is built from the application. A shared store whose
            // context is null is replaced by a new one before use.
            if (instance == null) {
                cookieStore = new CookieStore(MyApplication.getInstance(), null);
            } else {
                if (instance.context == null) {
                    CookieStore.instance = null;
                    CookieStore.instance = new CookieStore(MyApplication.getInstance(), null);
                }
                cookieStore = CookieStore.instance;
                if (cookieStore == null) {
                    h.l();
                    throw null;
                }
            }

            String cookie = cookieStore.getCookieHeader();
            builder.c.a("Cookie", cookie);
            f0_2 newRequest = builder.a();
            h.c(newRequest, "request.newBuilder().app\u2026                }.build()");
            // The chain's other two values go through unchanged, so only the request differs.
            return realChain.b(newRequest, realChain.b, realChain.c);
        } else {
            h.m("user");
            throw null;
        }
    }
}
