// Stand-in for the renamed okhttp3.ResponseBody: e_3 is the cached reader, n contentType, q source, string
// reads it all; l0.a is the BOM-aware reader.
package c0;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class l0 implements java.io.Closeable {
    public final ResponseBody body;
    public Reader e_3;

    public l0(ResponseBody body) {
        this.body = body;
    }

    public a0_2 n() {
        MediaType type = body.contentType();
        return type == null ? null : new a0_2(type);
    }

    public BufferedSource q() {
        return body.source();
    }

    public String string() throws IOException {
        return body.string();
    }

    @Override
    public void close() {
        body.close();
    }

    public static final class a extends InputStreamReader {
        public a(BufferedSource source, Charset charset) throws IOException {
            super(source.inputStream(), okhttp3.internal.Util.bomAwareCharset(source, charset));
        }
    }
}
