/*
 * Handles the JSON reply to the profile request started by FacebookLoginCallback.onSuccess. When
 * the reply has an email, it builds a LoginRequestBody with provider FACEBOOK from the email,
 * names, id, picture URLs and the token held in loginResult, and emits it as a Resource.Success on
 * the login callback's liveData. Without an email it emits a Resource.FacebookError instead. Any
 * throwable raised while reading the JSON is rethrown unchanged.
 */
package app.auth.social;

import android.util.Log;

import b0.r.c.h;

import com.lordevel.iqnautics_android.data.models.LoginRequestBody;
import com.lordevel.iqnautics_android.data.models.Provider;
import com.lordevel.iqnautics_android.data.models.Resource;

import app.event.Event;
import f.d.m0.w;
import f.d.s;

import org.json.JSONObject;

import y.o.d0_2;

public final class FacebookProfileCallback implements s.e {

    public final w loginResult;
    public final FacebookLoginCallback loginCallback;

    public FacebookProfileCallback(FacebookLoginCallback loginCallback, w loginResult) {
        this.loginCallback = loginCallback;
        this.loginResult = loginResult;
    }

    @Override
    public final void a(JSONObject json, f.d.w response) {
        try {
            String token = this.loginResult.a.i;
            if (json.has("email")) {
                Log.i("F_OAUTH", "Success, facebook has email: " + json.getString("email"));
                String email = json.getString("email");
                h.c(email, "json.getString(\"email\")");
                String firstName;
                if (json.has("first_name")) {
                    firstName = json.getString("first_name");
                } else {
                    firstName = "";
                }
                h.c(firstName, "if (json.has(\"first_name…                  else \"\"");
                String lastName;
                if (json.has("last_name")) {
                    lastName = json.getString("last_name");
                } else {
                    lastName = "";
                }
                h.c(lastName, "if (json.has(\"last_name\"…                  else \"\"");
                // A missing part leaves its side empty but keeps the space: first_name "Ana" with
                // no last_name gives "Ana ".
                String name = firstName + " " + lastName;
                // optString returns an empty string when id is absent, whereas getString would
                // throw.
                String facebookId = json.optString("id");
                h.c(facebookId, "json.optString(\"id\")");
                // Picture and thumbnail URLs come from the same call with the same id and 500, 500
                // arguments, so the two strings are equal.
                String profilePictureUrl = y.z.s.w(json.optString("id"), 500, 500).toString();
                h.c(profilePictureUrl, "ImageRequest.getProfileP…              .toString()");
                String profileThumbnailUrl = y.z.s.w(json.optString("id"), 500, 500).toString();
                h.c(profileThumbnailUrl, "ImageRequest.getProfileP…              .toString()");
                LoginRequestBody bodyData = new LoginRequestBody(email, facebookId, Provider.FACEBOOK, token, name, profilePictureUrl, profileThumbnailUrl);
                d0_2<Event<Resource<LoginRequestBody>>> liveData = this.loginCallback.liveData;
                Resource.Success<LoginRequestBody> resource = new Resource.Success<>(bodyData, null);
                liveData.i(new Event<>(resource));
                return;
            }
            // Reached only when email is absent; nothing else in the reply is read in this case.
            Log.i("F_OAUTH", "Success, but facebook has NO email");
            d0_2<Event<Resource<LoginRequestBody>>> liveData = this.loginCallback.liveData;
            Resource.FacebookError<LoginRequestBody> error = new Resource.FacebookError<>();
            liveData.i(new Event<>(error));
        } catch (Throwable thrown) {
            // Writing throw here lets the compiler treat this path as ending, since rethrow never
            // returns normally.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. JSON errors) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as it is.
        throw (T) thrown;
    }
}
