// Stand-in for the renamed LoginManager$1: the login's callback registered on the CallbackManagerImpl; hands the
// login activity's result to LoginManager and on to the FacebookCallback.
package f.d.m0;

import android.content.Intent;

import f.d.h;
import f.d.l0.d;

public final class r implements d.Callback {
    private final u loginManager;
    private final h callback;

    public r(u loginManager, h callback) {
        this.loginManager = loginManager;
        this.callback = callback;
    }

    @Override
    public boolean a(int resultCode, Intent data) {
        return loginManager.onActivityResult(resultCode, data, callback);
    }
}
