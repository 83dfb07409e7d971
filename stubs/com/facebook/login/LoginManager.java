// Stand-in for Facebook Login's LoginManager under its real name, as the logout code calls it: logOut forgets the
// signed-in access token (the login itself goes through the renamed f.d.m0.u).
package com.facebook.login;

import f.d.a;

public class LoginManager {
    private static final LoginManager instance = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return instance;
    }

    public void logOut() {
        a.setCurrentAccessToken(null);
    }
}
