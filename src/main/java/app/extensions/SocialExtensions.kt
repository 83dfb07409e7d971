@file:JvmName("FragmentExtensionsKt")
@file:JvmMultifileClass

package app.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.avatar.LogoutCoroutine
import app.glide.GlideApp
import app.glide.GlideRequestManager
import com.lordevel.iqnautics_android.ui.onboarding.OnBoardingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

// Part of FragmentExtensionsKt: the helpers of the notifications, profile and settings screens.

/** The app's Glide requests for the fragment. */
fun Fragment.glideWith(): GlideRequestManager = GlideApp.with(this)


/** showMessage with its defaults: the mask's bit 2 leaves onTop at its default. */
fun showMessageWithDefaults(fragment: Fragment, message: String, onTop: Boolean, mask: Int) {
    if (mask and 2 != 0) fragment.showMessage(message) else fragment.showMessage(message, onTop)
}

/** launch with its defaults, as Java calls it: a null start is the default start. */
fun launch(
    scope: CoroutineScope,
    context: CoroutineContext,
    start: CoroutineStart?,
    block: suspend CoroutineScope.() -> Unit,
    mask: Int,
    marker: Any?
): Job = scope.launch(context, start ?: CoroutineStart.DEFAULT, block)

/** Clears the signed-in state (LogoutCoroutine) in the scope, then runs the callback. */
fun finishWithCallback(activity: Activity, scope: CoroutineScope, onComplete: () -> Unit): Job =
    scope.launch { LogoutCoroutine(activity, onComplete).run(this) }

/** After logout or account deletion: the app starts over at onboarding. */
fun Fragment.popBackStack() {
    val activity = activity ?: return
    activity.startActivity(
        Intent(activity, OnBoardingActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    )
    activity.finish()
}

/** Screen setup shared by the tabs: the status bar space. */
fun prepareFragment(fragment: Fragment) = fragment.setupStatusBarSpace()
