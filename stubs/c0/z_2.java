// Stand-in for the renamed okhttp3.Interceptor: a is intercept, z_2.a is Interceptor.Chain. It is a real
// Interceptor, so OkHttp runs it.
package c0;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public interface z_2 extends Interceptor {
    j0 a(a chain) throws IOException;

    @Override
    default Response intercept(Interceptor.Chain chain) throws IOException {
        return a(new c0.q0.h.f_2(chain)).response;
    }

    interface a {
    }
}
