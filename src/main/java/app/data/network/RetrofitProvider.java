/*
 * Builds an h0 for a base URL. It uses an HTTP client with two 10-second timeout settings, a
 * BASIC-level logger, AuthInterceptor and CookieJarImpl, plus a converter backed by a new Gson.
 * The result is kept in static fields, so repeated calls with the same URL return the same object.
 */
package app.data.network;

import b0.r.c.h;

import c0.c0_2;
import c0.j;

import com.google.gson.Gson;

import f0.h0;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class RetrofitProvider {
    public static String lastBaseUrl = "";
    public static h0 retrofit;

    public static final h0 createRetrofit(String baseUrl) {
        h.g(baseUrl, "baseUrl");
        // The object is rebuilt only when the URL differs from the last one or nothing is cached
        // yet. For example, calling with A and then with A again reuses the first object, while a
        // later call with B replaces it.
        if (!h.b(baseUrl, lastBaseUrl) || retrofit == null) {
            lastBaseUrl = baseUrl;
            final c0.r0.a logging = new c0.r0.a();
            logging.e(c0.r0.a.a_2.BASIC);
            final c0_2.b okBuilder = new c0_2.b();
            okBuilder.y = c0.q0.e.c("timeout", 10L, TimeUnit.SECONDS);
            okBuilder.z = c0.q0.e.c("timeout", 10L, TimeUnit.SECONDS);
            okBuilder.a(logging);
            okBuilder.a(new AuthInterceptor());
            okBuilder.i = new CookieJarImpl();
            final c0_2 client = new c0_2(okBuilder);
            final h0.b retrofitBuilder = new h0.b();
            retrofitBuilder.a(baseUrl);
            // Gson with default settings backs the converter factory.
            final Gson gson = new Gson();
            final f0.m0.a.a converterFactory = new f0.m0.a.a(gson);
            retrofitBuilder.d.add(Objects.requireNonNull(converterFactory, "factory == null"));
            retrofitBuilder.b = Objects.requireNonNull((j.a) Objects.requireNonNull(client, "client == null"), "factory == null");
            retrofit = retrofitBuilder.b();
        }

        final h0 current = retrofit;
        if (current != null) {
            return current;
        } else {
            h.l();
            throw null;
        }
    }

}
