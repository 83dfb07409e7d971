/*
 * Reads one value from an l0 with the Gson TypeAdapter. The reader cached in e_3 is reused; if
 * there is none, one is built from q() and the charset from n(), defaulting to UTF-8. The input
 * must end after that value, and the l0 is closed whether reading succeeds or throws.
 */
package f0.m0.a;

import c0.a0_2;
import c0.l0;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import f0.l;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class c<T> implements l {
  public final Gson a;
  public final TypeAdapter<T> b;

  public c(Gson gson, TypeAdapter<T> adapter) {
    this.a = gson;
    this.b = adapter;
  }

  @Override
  public Object a(Object o) throws IOException {
    l0 value = (l0) o;
    Reader reader = value.e_3;
    if (reader == null) {
      a0_2 mediaType = value.n();
      Charset charset = mediaType != null ? mediaType.a(StandardCharsets.UTF_8) : StandardCharsets.UTF_8;
      reader = new l0.a(value.q(), charset);
      // Caching the reader in e_3 means a later reader lookup on this same l0 finds it already
      // set.
      value.e_3 = reader;
    }
    JsonReader jsonReader = a.newJsonReader(reader);
    try {
      T result = b.read(jsonReader);
      // Trailing content after the first value fails here instead of being dropped; for example,
      // {"a":1}{"b":2} throws JsonIOException after reading {"a":1}.
      if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
        throw new JsonIOException("JSON document was not fully consumed.");
      }
      return result;
    } finally {
      value.close();
    }
  }
}
