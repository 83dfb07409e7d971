package app.avatar

import android.app.Activity
import android.content.Context
import android.webkit.CookieManager
import androidx.core.content.edit
import com.bumptech.glide.Glide
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.iqnautics.app.R
import com.lordevel.iqnautics_android.data.sources.local.database.IqnDatabase
import com.lordevel.iqnautics_android.ui.MyApplication
import app.auth.social.GoogleLoginHandler
import app.data.network.CookieStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import v.a.r0

/**
 * Handles application-level logout logic including Facebook and Google sign-out,
 * token and cookie clearing, image cache invalidation, and database cleanup.
 *
 * This coroutine is intended to be launched from a CoroutineScope
 *
 * @param activity The current activity context needed for certain SDK clients
 * @param onComplete Callback to run after cleanup completes
 */
class LogoutCoroutine(
     val activity: Activity,
    private val onComplete: () -> Unit
) {
    /**
     * Executes the logout cleanup steps.
     */
    suspend fun run(scope: CoroutineScope) {

        //  Log out of Facebook
        LoginManager.getInstance().logOut()

        //  Sign out of Google session
        val googleAuthUiClient = GoogleLoginHandler::class
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(activity.getString(R.string.google_client_id))
            .requestId()
            .requestEmail()
            .requestProfile()
            .build()
        GoogleSignIn.getClient(activity, gso).signOut()

        //  Invalidate Glide memory cache
        val instance = Glide.get(activity)

        // clearMemory must run on the main thread, so run is expected to be called from it; the
        // disk cache is cleared separately below.
        instance.clearMemory()

        // Overwrites the stored token instead of removing its key.
        MyApplication
            .getInstance()
            .getSharedPreferences(
                "TOKEN",
                Context.MODE_PRIVATE
            )?.edit {
                putString("TOKEN", "")
            }


        // WebView cookie removal finishes asynchronously; its result is ignored.
        CookieManager.getInstance().removeAllCookies(CookieRemoveCallback)
        // The app's own persisted cookies are cleared separately from WebView's.
        CookieStore.getInstance(MyApplication.getInstance()).getPreferences()
            ?.edit()
            ?.remove("saved_cookies")
            ?.apply()


        // onComplete runs only after the disk cache and database steps, on this block's context
        // rather than the caller's.
        val job = scope.async(r0.b_4) {
            val instance = Glide.get(activity)

            instance.clearDiskCache() // Glide requires a background thread here

            IqnDatabase.getInstance(activity).d()

            onComplete()

        }
         // Rethrows any failure from the block, in which case onComplete is skipped.
         job.await()
    }
}
