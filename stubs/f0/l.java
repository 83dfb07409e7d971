// Stand-in for the renamed retrofit2.Converter: a is convert; l.a is Converter.Factory (a gives the request
// body converter, b the response body converter).
package f0;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import c0.i0;
import c0.l0;

public interface l<F, T> {
    T a(F value) throws IOException;

    abstract class a {
        public l<?, i0> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, h0 retrofit) {
            return null;
        }

        public l<l0, ?> b(Type type, Annotation[] annotations, h0 retrofit) {
            return null;
        }
    }
}
