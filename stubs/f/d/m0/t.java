// Stand-in for the renamed LoginManager static callback: the login activity's result with no FacebookCallback (it
// still sets the current access token).
package f.d.m0;

import android.content.Intent;

import f.d.l0.d;

public final class t implements d.Callback {
    private final u loginManager;

    public t(u loginManager) {
        this.loginManager = loginManager;
    }

    @Override
    public boolean a(int resultCode, Intent data) {
        return loginManager.onActivityResult(resultCode, data, null);
    }
}
