// Stand-in for the renamed okhttp3.RequestBody.create(MediaType, ByteString) body.
package c0;

import okhttp3.RequestBody;
import okio.ByteString;

public final class g0 extends i0 {
    public g0(a0_2 contentType, ByteString content) {
        super(RequestBody.create(contentType == null ? null : contentType.mediaType, content));
    }
}
