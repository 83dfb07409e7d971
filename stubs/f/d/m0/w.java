// Stand-in for the renamed com.facebook.login.LoginResult: a = the access token.
package f.d.m0;

import f.d.a;

public class w {
    public final a a;

    public w(a accessToken) {
        this.a = accessToken;
    }
}
