package app.splash;

import android.content.Context;
import android.content.SharedPreferences;

import app.event.Event;

import com.lordevel.iqnautics_android.data.models.ErrorModel;
import com.lordevel.iqnautics_android.ui.MyApplication;
import com.lordevel.iqnautics_android.ui.splash.SplashFragment;

import y.o.e0_2;

/**
 * Reacts to error Events on the splash screen; only code 401 changes any state, and every event is
 * logged at the end.
 */
public final class LoginErrorObserver<T> implements e0_2 {
    public final SplashFragment fragment;

    public LoginErrorObserver(SplashFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void a(Object value) {
        Event event = (Event)value;
        // When consume() yields content, the code is read from that content.
        Object content = event.consume();
        // When consume() yields null, the event was already handled and is not acted on again.
        if(content != null) {
            ErrorModel errorModel = (ErrorModel)content;
            Integer code = errorModel == null ? null : errorModel.getCode();
            if(code != null && code.intValue() == 401) {
                b0.r.c.h.g("", "token");
                // The stored TOKEN is overwritten with an empty string and
                // written with apply(), which does not wait for the disk write.
                SharedPreferences sharedPreferences = MyApplication.getInstance().getSharedPreferences("TOKEN", Context.MODE_PRIVATE);
                if(sharedPreferences != null) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    if("".length() == 0) {
                        b0.r.c.h.g("http", "tag");
                        b0.r.c.h.g("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!", "message");
                    }
                    StringBuilder builder = new StringBuilder("setToken ");
                    builder.append("");
                    b0.r.c.h.g("http", "tag");
                    b0.r.c.h.g(builder.toString(), "message");
                    editor.putString("TOKEN", "");
                    editor.apply();
                }

                // After the token is cleared, observeUser runs the user request again for this
                // fragment.
                SplashFragment.getViewModelOf(this.fragment).observeUser(this.fragment);
            }
        }

        // Runs for every event, whatever its code.
        String message = "Error: " + event;
        b0.r.c.h.g("--Check-LoginScreen--", "tag");
        b0.r.c.h.g(message, "message");
    }
}
