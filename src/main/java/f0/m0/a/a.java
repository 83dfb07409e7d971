/*
 * For each requested type, asks the shared Gson for a TypeAdapter and pairs it with that Gson.
 * a(...) returns a b that writes values, and b(...) returns a c that reads them. The annotation
 * arrays and the h0 argument are ignored.
 */
package f0.m0.a;

import c0.i0;
import c0.l0;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import f0.h0;
import f0.l;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Converter factory that reads and writes bodies as JSON with {@link Gson}.
 */
public final class a extends l.a {
  /**
   * One Gson backs every converter made here, so its settings apply in both directions.
   */
  public final Gson a;

  public a(Gson gson) {
    a = gson;
  }

  @Override
  public l<?, i0> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
                                                              h0 retrofit) {
    TypeAdapter<?> adapter = a.getAdapter(TypeToken.get(type));
    return new b<>(a, adapter);
  }

  @Override
  public l<l0, ?> b(Type type, Annotation[] annotations,
                                                            h0 retrofit) {
    TypeAdapter<?> adapter = a.getAdapter(TypeToken.get(type));
    return new c<>(a, adapter);
  }
}
