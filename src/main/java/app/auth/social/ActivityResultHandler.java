/*
 * Receives an activity's request code, result code and returned Intent; GoogleLoginHandler
 * supplies one implementation.
 */
package app.auth.social;

import android.content.Intent;

public interface ActivityResultHandler {

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
