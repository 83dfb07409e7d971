/*
 * Turns a login outcome into one Event on the liveData it was given. a() logs a cancel and emits a
 * CanceledError, b() emits an ErrorModel built from the error, and onSuccess starts a "me" request
 * whose reply FacebookProfileCallback handles, emitting on this same liveData.
 */
package app.auth.social;

import android.os.Bundle;
import android.util.Log;

import com.lordevel.iqnautics_android.data.models.CanceledError;
import com.lordevel.iqnautics_android.data.models.ErrorModel;
import com.lordevel.iqnautics_android.data.models.LoginRequestBody;
import com.lordevel.iqnautics_android.data.models.Resource;

import app.event.Event;
import f.d.h;
import f.d.j;
import f.d.m0.w;
import f.d.r;
import f.d.s;

import y.o.d0_2;

public final class FacebookLoginCallback implements h {

    public final d0_2<Event<Resource<LoginRequestBody>>> liveData;

    public FacebookLoginCallback(d0_2<Event<Resource<LoginRequestBody>>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void a() {
        Log.i("F_OAUTH", "Cancel");
        liveData.i(new Event<>(new Resource.Error(new CanceledError())));
    }

    @Override
    public void b(j error) {
        Log.i("F_OAUTH", "Error: " + (error != null ? error.getLocalizedMessage() : null));
        if (error != null) {
            error.printStackTrace();
        }

        // A null error still produces an ErrorModel, with a null message and a null cause.
        liveData.i(new Event<>(new Resource.Error<LoginRequestBody>(new ErrorModel(4001, error != null ? error.getLocalizedMessage() : null, null, error, 4, null))));
    }

    @Override
    public void onSuccess(Object result) {
        w loginResult = (w) result;
        // A null result ends here and emits nothing, so observers receive no event for it.
        if (loginResult != null) {
            f.d.a accessToken = loginResult.a;
            s request = new s(accessToken, "me", null, null, new r(new FacebookProfileCallback(this, loginResult)));
            Bundle parameters = new Bundle();
            // These are the fields FacebookProfileCallback reads from the reply.
            parameters.putString("fields", "email,first_name,last_name,id");
            b0.r.c.h.c(request, "request");
            request.f_4 = parameters;
            request.e();
        }
    }
}
