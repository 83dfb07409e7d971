// Stand-in for the renamed okhttp3.Request: holds the real request; f0_2.a is Request.Builder (c holds the
// headers: a adds one, a() builds).
package c0;

import okhttp3.Request;

public final class f0_2 {
    public final Request request;

    public f0_2(Request request) {
        this.request = request;
    }

    public static final class a {
        public final Request.Builder builder;
        public final Headers c;

        public a(f0_2 request) {
            this.builder = request.request.newBuilder();
            this.c = new Headers(builder);
        }

        public f0_2 a() {
            return new f0_2(builder.build());
        }

        /** The renamed Headers.Builder the code adds to: a is add. */
        public static final class Headers {
            private final Request.Builder builder;

            Headers(Request.Builder builder) {
                this.builder = builder;
            }

            public Headers a(String name, String value) {
                builder.addHeader(name, value);
                return this;
            }
        }
    }
}
