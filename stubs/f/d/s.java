// Stand-in for the renamed com.facebook.GraphRequest (Facebook's Graph API, an outside service): the "me" request
// answers, on the main thread, with the fields asked for ("fields" parameter) of the account
// standin.signin.SignInSettings names; an account without an e-mail answers without "email".
// f_4 = parameters, e() = executeAsync; s.b = Callback (b = onCompleted), s.e = GraphJSONObjectCallback.
package f.d;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.HttpMethod;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

import standin.signin.SignInSettings;

public class s {
    public interface b {
        void b(w response);
    }

    public interface e {
        void a(JSONObject object, w response);
    }

    public Bundle f_4;
    private final b callback;

    public s(a accessToken, String graphPath, Bundle parameters, HttpMethod httpMethod, b callback) {
        this.f_4 = parameters != null ? new Bundle(parameters) : new Bundle();
        this.callback = callback;
    }

    public void e() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                w response = new w(me());
                if (callback != null) {
                    callback.b(response);
                }
            }
        });
    }

    private JSONObject me() {
        String fields = f_4.getString("fields");
        List<String> asked = Arrays.asList((fields != null ? fields : "id").split(","));
        JSONObject json = new JSONObject();
        try {
            if (asked.contains("email") && SignInSettings.email != null) {
                json.put("email", SignInSettings.email);
            }
            if (asked.contains("first_name")) {
                json.put("first_name", SignInSettings.firstName);
            }
            if (asked.contains("last_name")) {
                json.put("last_name", SignInSettings.lastName);
            }
            if (asked.contains("id")) {
                json.put("id", SignInSettings.id);
            }
        } catch (JSONException e) {
            throw new j(e.getMessage());
        }
        return json;
    }
}
