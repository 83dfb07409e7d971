/*
 * Turns one value into JSON. The TypeAdapter writes it through a UTF-8 writer into an f_2 buffer.
 * The result is a g0 built from the JSON media type in c and the buffer's contents.
 */
package f0.m0.a;

import c0.a0_2;
import c0.g0;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import d0.e;
import d0.f_2;

import f0.l;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

public final class b<T> implements l {
  public static final a0_2 c = a0_2.b("application/json; charset=UTF-8");
  public static final Charset d = Charset.forName("UTF-8");

  public final Gson a;
  public final TypeAdapter<T> b;

  public b(Gson gson, TypeAdapter<T> adapter) {
    this.a = gson;
    this.b = adapter;
  }

  @Override
  public Object a(Object value) throws IOException {
    f_2 buffer = new f_2();
    Writer writer = new OutputStreamWriter(new e(buffer), d);
    JsonWriter jsonWriter = a.newJsonWriter(writer);
    b.write(jsonWriter, (T) value);
    // Closing the JsonWriter flushes the OutputStreamWriter; without this, bytes still held in
    // that writer would be missing from buffer.L() on the next line.
    jsonWriter.close();
    return new g0(c, buffer.L());
  }
}
