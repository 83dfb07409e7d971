// Stand-in for the renamed okhttp3.Response: holds the real response (code and message also as Kotlin
// properties).
package c0;

import okhttp3.Response;

public final class j0 {
    public final Response response;

    public j0(Response response) {
        this.response = response;
    }

    public int code() {
        return response.code();
    }

    public int getCode() {
        return response.code();
    }

    public String message() {
        return response.message();
    }

    public String getMessage() {
        return response.message();
    }
}
