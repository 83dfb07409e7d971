// Stand-in for the renamed com.facebook.AccessToken: i = the token; d() = isCurrentAccessTokenActive (a login sets
// the current token, LoginManager.logOut clears it).
package f.d;

public final class a {
    private static volatile a current;

    public final String i;
    public final String userId;

    public a(String token, String userId) {
        this.i = token;
        this.userId = userId;
    }

    public static boolean d() {
        return current != null;
    }

    public static void setCurrentAccessToken(a token) {
        current = token;
    }
}
