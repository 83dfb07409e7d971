// Stand-in for Google Sign-In's account: the fields the sign-in stand-in returns.
package com.google.android.gms.auth.api.signin;

/**
 * Holds four account values fixed at construction; each getter returns its own value unchanged.
 */
public class GoogleSignInAccount {
    private final String email;
    private final String id;
    private final String idToken;
    private final String displayName;

    GoogleSignInAccount(String email, String id, String idToken, String displayName) {
        this.email = email;
        this.id = id;
        this.idToken = idToken;
        this.displayName = displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getDisplayName() {
        return displayName;
    }
}
