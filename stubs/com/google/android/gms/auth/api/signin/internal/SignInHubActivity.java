// Stand-in for Google Sign-In's sign-in activity: signs in the account standin.signin.SignInSettings names
// (RESULT_OK with the account), or finishes with RESULT_CANCELED when that setting cancels.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import standin.signin.SignInSettings;

public class SignInHubActivity extends Activity {
    public static final String EXTRA_SERVER_CLIENT_ID = "serverClientId";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_ID_TOKEN = "idToken";
    public static final String EXTRA_DISPLAY_NAME = "displayName";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SignInSettings.cancelled) {
            setResult(RESULT_CANCELED);
        } else {
            Intent account = new Intent()
                    .putExtra(EXTRA_EMAIL, SignInSettings.email)
                    .putExtra(EXTRA_ID, SignInSettings.id)
                    .putExtra(EXTRA_DISPLAY_NAME, SignInSettings.displayName());
            // an id token is given only to a client that asked for one
            if (getIntent().getStringExtra(EXTRA_SERVER_CLIENT_ID) != null) {
                account.putExtra(EXTRA_ID_TOKEN, SignInSettings.token);
            }
            setResult(RESULT_OK, account);
        }
        finish();
    }
}
