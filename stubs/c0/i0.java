// Stand-in for the renamed okhttp3.RequestBody: holds the real body.
package c0;

import okhttp3.RequestBody;

public class i0 {
    public final RequestBody body;

    public i0(RequestBody body) {
        this.body = body;
    }
}
