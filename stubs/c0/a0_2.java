// Stand-in for the renamed okhttp3.MediaType: b is get, a is charset(default).
package c0;

import java.nio.charset.Charset;

import okhttp3.MediaType;

public final class a0_2 {
    public final MediaType mediaType;

    public a0_2(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public static a0_2 b(String value) {
        return new a0_2(MediaType.get(value));
    }

    public Charset a(Charset defaultValue) {
        return mediaType.charset(defaultValue);
    }
}
