// Stand-in for the renamed retrofit2.Response: the converted body of a 2xx answer, or the error body.
package f0;

import c0.j0;
import c0.l0;

public final class g0<T> {
    public final j0 raw;
    public final T body;
    public final l0 errorBody;

    public g0(j0 raw, T body, l0 errorBody) {
        this.raw = raw;
        this.body = body;
        this.errorBody = errorBody;
    }

    public j0 raw() {
        return raw;
    }

    public T body() {
        return body;
    }

    public l0 errorBody() {
        return errorBody;
    }

    public int code() {
        return raw.code();
    }

    public String message() {
        return raw.message();
    }

    public boolean isSuccessful() {
        return raw.response.isSuccessful();
    }
}
