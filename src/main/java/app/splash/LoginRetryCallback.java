/*
 * Action-sheet callback for the splash fragment. Cancel does nothing. Confirm finishes the current
 * activity and starts a new SplashActivity from it, which runs the splash flow again.
 */
package app.splash;

import android.content.Context;
import android.content.Intent;

import app.glide.alert.ActionSheetCallback;

import com.lordevel.iqnautics_android.ui.splash.SplashActivity;
import com.lordevel.iqnautics_android.ui.splash.SplashFragment;

public final class LoginRetryCallback implements ActionSheetCallback {

  public final SplashFragment fragment;

  public LoginRetryCallback(SplashFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  // app.glide.alert.ActionSheetCallback
  public void onCancel() {
  }

  @Override
  // app.glide.alert.ActionSheetCallback
  public void onConfirm() {
    // finish() comes first, and the same activity is still used as the launch context on the
    // following lines.
    this.fragment.requireActivity().finish();
    Context context = this.fragment.requireActivity();
    b0.r.c.h.c(context, "requireActivity()");
    context.startActivity(new Intent(context, SplashActivity.class));
  }
}
