// Stand-in for the renamed okio.Buffer: L is readByteString.
package d0;

import okio.Buffer;
import okio.ByteString;

public final class f_2 {
    public final Buffer buffer = new Buffer();

    public ByteString L() {
        return buffer.readByteString();
    }
}
