// Stand-in for the renamed okhttp3.internal.http.RealInterceptorChain: e is the request, b(request, b, c)
// proceeds (b and c, OkHttp's transmitter and exchange, are not needed to proceed through the real chain).
package c0.q0.h;

import java.io.IOException;

import c0.f0_2;
import c0.j0;
import c0.z_2;
import okhttp3.Interceptor;

public final class f_2 implements z_2.a {
    public final Interceptor.Chain chain;
    public final f0_2 e;
    public final Object b = null;
    public final Object c = null;

    public f_2(Interceptor.Chain chain) {
        this.chain = chain;
        this.e = new f0_2(chain.request());
    }

    /** Proceeds; an IOException passes through unchanged, as the real chain throws it (undeclared here). */
    public j0 b(f0_2 request, Object transmitter, Object exchange) {
        try {
            return new j0(chain.proceed(request.request));
        } catch (IOException e) {
            throw f_2.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
