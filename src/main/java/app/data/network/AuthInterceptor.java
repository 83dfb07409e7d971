/*
 * Builds a copy of each incoming request with JSON Content-Type and Accept headers. When a
 * non-empty token is saved, the copy also gets an Authorization header. The method returns the
 * response obtained for that copy. The token is read again from the TOKEN shared preferences on
 * every call, so a newly saved token is used from the next request on.
 */
package app.data.network;

import android.content.Context;
import android.content.SharedPreferences;

import b0.r.c.h;

import c0.f0_2;
import c0.j0;
import c0.z_2;

import com.lordevel.iqnautics_android.ui.MyApplication;

public final class AuthInterceptor implements z_2 {
    @Override
    public j0 a(z_2.a chain) {
        h.g(chain, "chain");
        final c0.q0.h.f_2 request = (c0.q0.h.f_2) chain;
        final f0_2 original = request.e;
        if (original == null) {
            throw null;
        }

        final f0_2.a requestBuilder = new f0_2.a(original);
        requestBuilder.c.a("Content-Type", "application/json");
        requestBuilder.c.a("Accept", "application/json");
        final SharedPreferences sharedPref = MyApplication.getInstance()
                .getSharedPreferences("TOKEN", Context.MODE_PRIVATE);
        // The token falls back to empty when either the preferences object or the stored value is
        // missing. An empty token means no Authorization header is added.
        String token = "";
        if (sharedPref != null) {
            token = sharedPref.getString("TOKEN", "");
            if (token == null) {
                token = "";
            }
            h.c(token, "sharedPref.getString(TOKEN, \"\") ?: \"\"");
            final String logMessage = "getToken " + token;
            h.g("http", "tag");
            h.g(logMessage, "message");
        }
        if (token.length() > 0) {
            final String authorization = f.e.d.d0.a.k(token);
            requestBuilder.c.a("Authorization", authorization);
        }

        // The rebuilt request replaces the original, while request.b and request.c are passed
        // along unchanged.
        final j0 response = request.b(requestBuilder.a(), request.b, request.c);
        h.c(response, "chain.proceed(request)");
        return response;
    }
}
