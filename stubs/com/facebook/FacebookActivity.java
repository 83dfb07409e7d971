// Stand-in for Facebook Login's activity (an outside sign-in service): signs in the account
// standin.signin.SignInSettings names (RESULT_OK with its access token and user id), or finishes with
// RESULT_CANCELED when that setting cancels.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import standin.signin.SignInSettings;

public class FacebookActivity extends Activity {
    public static final String EXTRA_ACCESS_TOKEN = "access_token";
    public static final String EXTRA_USER_ID = "user_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SignInSettings.cancelled) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent()
                    .putExtra(EXTRA_ACCESS_TOKEN, SignInSettings.token)
                    .putExtra(EXTRA_USER_ID, SignInSettings.id));
        }
        finish();
    }
}
