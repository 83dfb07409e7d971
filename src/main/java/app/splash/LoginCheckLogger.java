/*
 * A single shared instance builds an "Is Loading: " text from the Boolean it receives and passes
 * that text and a fixed tag to b0.r.c.h.g.
 */
package app.splash;

import y.o.e0_2;

public final class LoginCheckLogger<T> implements e0_2 {

  public static final LoginCheckLogger INSTANCE = new LoginCheckLogger<>();

  @Override
  public void a(Object value) {
    String message = "Is Loading: " + (Boolean)value;
    b0.r.c.h.g("--Check-LoginScreen--", "tag");
    b0.r.c.h.g(message, "message");
  }
}
