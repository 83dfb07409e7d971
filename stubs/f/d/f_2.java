// Stand-in for the renamed com.facebook.CallbackManager (the login code works on its implementation, f.d.l0.d).
package f.d;

public interface f_2 {
}
