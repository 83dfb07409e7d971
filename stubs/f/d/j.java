// Stand-in for the renamed com.facebook.FacebookException.
package f.d;

public class j extends RuntimeException {
    public j(String message) {
        super(message);
    }
}
