// Stand-in for the renamed okhttp3.OkHttpClient: built from c0_2.b (the Builder: a adds an interceptor,
// i is the cookie jar, y and z the connect and read timeouts in ms).
package c0;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class c0_2 implements j.a {
    public final OkHttpClient client;

    public c0_2(b builder) {
        OkHttpClient.Builder real = new OkHttpClient.Builder()
                .connectTimeout(builder.y, TimeUnit.MILLISECONDS)
                .readTimeout(builder.z, TimeUnit.MILLISECONDS);
        for (z_2 interceptor : builder.interceptors) {
            real.addInterceptor(interceptor);
        }
        if (builder.i != null) {
            real.cookieJar(builder.i);
        }
        this.client = real.build();
    }

    @Override
    public okhttp3.Call.Factory b() {
        return client;
    }

    public static final class b {
        public int y = 10_000;
        public int z = 10_000;
        public q i;
        final List<z_2> interceptors = new ArrayList<>();

        public b a(z_2 interceptor) {
            interceptors.add(interceptor);
            return this;
        }
    }
}
