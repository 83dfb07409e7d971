/*
 * Turns the result of a Google sign-in activity into one Event on the shared static
 * googleLoginLiveData. The static activityResultListener ignores any other request code, reads the
 * signed-in account from the Intent, and emits a Resource.Success holding a LoginRequestBody with
 * provider GOOGLE when email, id, ID token and display name are all present. An ApiException
 * becomes a CanceledError or a DevError depending on its status code, and a missing field becomes
 * MissingFields.
 */
package app.auth.social;

import android.content.Intent;

import b0.r.c.h;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.lordevel.iqnautics_android.data.models.CanceledError;
import com.lordevel.iqnautics_android.data.models.DevError;
import com.lordevel.iqnautics_android.data.models.LoginRequestBody;
import com.lordevel.iqnautics_android.data.models.MissingFields;
import com.lordevel.iqnautics_android.data.models.Provider;
import com.lordevel.iqnautics_android.data.models.Resource;

import app.event.Event;
import y.o.d0_2;

public final class GoogleLoginHandler {
    /**
     * Static and shared: the listener writes here, and every observer reads from this same
     * instance.
     */
    public static final d0_2<Event<Resource<LoginRequestBody>>> googleLoginLiveData = new d0_2<>();

    public static final GoogleLoginHandler INSTANCE = new GoogleLoginHandler();
    /**
     * Static, so callers pass activity results to this one listener without needing an instance of
     * the class.
     */
    public static final ActivityResultHandler activityResultListener = new ActivityResultHandler() {
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Request code of the Google sign-in intent
            if (requestCode == 1001) {
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                // ApiException is caught before Exception because it is a subclass; in the reverse
                // order the narrower catch would be unreachable and would not compile.
                try {
                    // getResult(ApiException.class) throws the task's ApiException directly, so
                    // the first catch receives it.
                    GoogleSignInAccount acct = task.getResult(ApiException.class);
                    // A null account falls through without emitting anything.
                    if (acct != null) {
                        String email = acct.getEmail();
                        if (email == null) {
                            // Each null check throws a plain Exception, so the first missing field
                            // of the four lands in the last catch as MissingFields, and the
                            // remaining checks are skipped.
                            throw new Exception();
                        } else {
                            h.c(email, "it.email ?: throw Exception()");
                            String id = acct.getId();
                            if (id == null) {
                                throw new Exception();
                            } else {
                                h.c(id, "it.id ?: throw Exception()");
                                String token = acct.getIdToken();
                                if (token == null) {
                                    throw new Exception();
                                } else {
                                    h.c(token, "it.idToken ?: throw Exception()");
                                    String userFullName = acct.getDisplayName();
                                    if (userFullName == null) {
                                        throw new Exception();
                                    } else {
                                        h.c(userFullName, "it.displayName ?: throw Exception()");
                                        // Picture and thumbnail URLs are passed as empty strings.
                                        LoginRequestBody it = new LoginRequestBody(email, id, Provider.GOOGLE, token, userFullName, "", "");
                                        googleLoginLiveData.i(new Event<>(new Resource.Success(it, null)));
                                    }
                                }
                            }
                        }
                    }
                } catch (ApiException e) {
                    // API sign-in failures post a DevError; a cancelled sign-in posts a CanceledError,
                    // which is not shown.
                    String message = "signInResult:failed code=" + e.getStatusCode();
                    h.g("GoogleLogin", "tag");
                    h.g(message, "message");
                    googleLoginLiveData.i(new Event<>(new Resource.Error(e.getStatusCode() == GoogleSignInStatusCodes.SIGN_IN_CANCELLED ? new CanceledError() : new DevError(e))));
                } catch (Exception e) {
                    // Also reached by any other exception thrown in the block, such as a task
                    // failure that is not an ApiException, not only by the explicit null checks.
                    googleLoginLiveData.i(new Event<>(new Resource.Error(new MissingFields(e))));
                }
            }
        }
    };
}
