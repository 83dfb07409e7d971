// Stand-in for the renamed okhttp3.logging.HttpLoggingInterceptor: e sets the level, a_2 is Level.
package c0.r0;

import java.io.IOException;

import c0.j0;
import c0.z_2;
import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public final class a implements z_2 {
    public final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

    public enum a_2 {
        NONE, BASIC, HEADERS, BODY
    }

    public c0.r0.a e(a_2 level) {
        interceptor.setLevel(HttpLoggingInterceptor.Level.valueOf(level.name()));
        return this;
    }

    @Override
    public j0 a(z_2.a chain) throws IOException {
        // Only an f_2 chain works here; any other chain type throws ClassCastException.
        return new j0(interceptor.intercept(((c0.q0.h.f_2) chain).chain));
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return interceptor.intercept(chain);
    }
}
