/*
 * Runs OnBoardingActivity under Robolectric. launch waits until the rvScreens adapter reports
 * three pages. The sign-in helpers click a login button, build the activity named by the resulting
 * startActivityForResult intent, and hand that activity's result code and intent back to
 * onboarding. Sign-in tests reset SignInSettings and set its email, cancelled or fcmToken values
 * before the click, and TestBackend.scripted supplies a failing /auth/login reply. After the
 * result, a test either collects started activities until MainActivity appears or reads the title
 * of an AlertDialogFragment in OnBoardingFragment's child fragment manager.
 */
package com.lordevel.iqnautics_android.ui.onboarding

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.Spannable
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.glide.alert.AlertDialogFragment
import com.google.android.material.button.MaterialButton
import com.iqnautics.app.R
import com.lordevel.iqnautics_android.ui.MyApplication
import com.lordevel.iqnautics_android.ui.main.MainActivity
import com.rd.PageIndicatorView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.signin.SignInSettings
import testsupport.TestBackend
import testsupport.runUntil

/** Onboarding and Google sign-in, from OnBoardingActivity as the splash opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class OnBoardingTest {

    private fun launch(): OnBoardingActivity {
        // Touching TestBackend.server here makes sure it is initialised before the activity is
        // built.
        TestBackend.server
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        runUntil(2) { activity.findViewById<RecyclerView>(R.id.rvScreens)?.adapter?.itemCount == 3 }
        return activity
    }

    @Test
    fun threePagesWithTheIndicatorFollowingTheScroll() {
        val activity = launch()
        val pages = activity.findViewById<RecyclerView>(R.id.rvScreens)!!
        val indicator = activity.findViewById<PageIndicatorView>(R.id.pageIndicator)!!
        assertEquals(3, pages.adapter!!.itemCount)
        assertEquals(3, indicator.count)
        // scrollToPosition(2) moves to the last of the three pages, and the indicator's selection
        // is polled until it follows to 2.
        pages.scrollToPosition(2)
        runUntil(1) { indicator.selection == 2 }
        assertEquals(2, indicator.selection)
    }

    @Test
    fun theTermsLinkOpensTheTerms() {
        val activity = launch()
        val links = activity.findViewById<TextView>(R.id.tvSpannableLinks)!!
        // spans[0] is taken as the terms link; clicking it must start a VIEW intent whose data is
        // the link_terms_and_conditions string.
        val spans = (links.text as Spannable).getSpans(0, links.text.length, ClickableSpan::class.java)
        spans[0].onClick(links)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(activity.getString(R.string.link_terms_and_conditions), opened.dataString)
    }

    /**
     * Clicks the button, builds the activity recorded by startActivityForResult from its class
     * name, and reads that activity's resultCode and resultIntent after setup. receiveResult then
     * delivers them to the onboarding activity as the result of that request.
     */
    private fun signIn(activity: OnBoardingActivity, button: Int) {
        activity.findViewById<MaterialButton>(button)!!.performClick()
        val signIn = shadowOf(activity).nextStartedActivityForResult
        val stand = Robolectric.buildActivity(Class.forName(signIn.intent.component!!.className) as Class<Activity>, signIn.intent).setup().get()
        shadowOf(activity).receiveResult(signIn.intent, shadowOf(stand).resultCode, shadowOf(stand).resultIntent)
    }

    /**
     * Each pass takes the next started activity, if there is one, so class names are kept in
     * launch order. Polling stops once MainActivity is in the list, which may also hold activities
     * started before it.
     */
    private fun startedAfterSignIn(activity: OnBoardingActivity): List<String> {
        val started = mutableListOf<String>()
        runUntil {
            shadowOf(activity).nextStartedActivity?.let { started += it.component!!.className }
            MainActivity::class.java.name in started
        }
        return started
    }

    private fun alertText(activity: OnBoardingActivity): String? {
        val fragment = activity.supportFragmentManager.findFragmentByTag("OnBoardingFragment")!!
        // Returns null when no AlertDialogFragment is present, so callers can poll until one
        // appears.
        val alert = fragment.childFragmentManager.fragments.firstOrNull { it is AlertDialogFragment } ?: return null
        return alert.requireView().findViewById<TextView>(R.id.tvTitle)!!.text.toString()
    }

    @Test
    fun facebookSignInLogsInAndOpensTheMainScreen() {
        // The settings are reset first so values from earlier tests do not carry over.
        SignInSettings.reset()
        SignInSettings.email = "eve@example.com"
        // Fine location is granted up front so that the last activity started is MainActivity and
        // not the location request.
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = launch()
        signIn(activity, R.id.btFacebookLogin)
        assertEquals(MainActivity::class.java.name, startedAfterSignIn(activity).last())
    }

    @Test
    fun aFacebookAccountWithoutEmailGetsTheAlertAndACancelNothing() {
        SignInSettings.reset()
        // A null email must produce the alert titled no_facebook_popup_title.
        SignInSettings.email = null
        val activity = launch()
        signIn(activity, R.id.btFacebookLogin)
        runUntil(3) { alertText(activity) != null }
        assertEquals(activity.getString(R.string.no_facebook_popup_title), alertText(activity))

        SignInSettings.reset()
        // A fresh activity with cancelled set must show no alert after sign-in.
        SignInSettings.cancelled = true
        val second = launch()
        signIn(second, R.id.btGoogleLogin)
        runUntil(2) { false }
        assertEquals(null, alertText(second))
    }

    @Test
    fun aRefusedLoginShowsTheServersError() {
        SignInSettings.reset()
        val activity = launch()
        // The script is set after launch and before the click. The alert title must be the first
        // error's title, since the message field is empty.
        TestBackend.scripted["/auth/login"] = 400 to """{"success":false,"message":"","data":null,"errors":[{"title":"Account blocked","description":"Ask the skipper"}]}"""
        try {
            signIn(activity, R.id.btGoogleLogin)
            runUntil(5) { alertText(activity) != null }
        } finally {
            TestBackend.scripted.remove("/auth/login")
        }
        // This is checked after the finally block, against the alert that is already showing.
        assertEquals("Account blocked", alertText(activity))
    }

    @Test
    fun withoutAPushTokenTheErrorIsShownAndLoadingEnds() {
        SignInSettings.reset()
        // With a null fcmToken, an alert is expected and lLoading must be GONE again. The reset in
        // finally keeps the null token from reaching later tests.
        SignInSettings.fcmToken = null
        try {
            val activity = launch()
            signIn(activity, R.id.btGoogleLogin)
            assertTrue(runUntil(3) { alertText(activity) != null })
            assertEquals(android.view.View.GONE, activity.findViewById<android.view.View>(R.id.lLoading)!!.visibility)
        } finally {
            SignInSettings.reset()
        }
    }

    @Test
    fun googleSignInLogsInAndOpensTheMainScreen() {
        SignInSettings.reset()
        SignInSettings.email = "dora@example.com"
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = launch()
        activity.findViewById<MaterialButton>(R.id.btGoogleLogin)!!.performClick()
        // Idling the main looper runs the work posted by the click, so the overlay is visible
        // before the sign-in result is delivered.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(android.view.View.VISIBLE, activity.findViewById<android.view.View>(R.id.lLoading)!!.visibility)
        val signIn = shadowOf(activity).nextStartedActivityForResult
        val hub = Robolectric.buildActivity(Class.forName(signIn.intent.component!!.className) as Class<Activity>, signIn.intent).setup().get()
        shadowOf(activity).receiveResult(signIn.intent, shadowOf(hub).resultCode, shadowOf(hub).resultIntent)

        val started = mutableListOf<String>()
        runUntil {
            shadowOf(activity).nextStartedActivity?.let { started += it.component!!.className }
            MainActivity::class.java.name in started
        }
        assertEquals(MainActivity::class.java.name, started.last())
        // After the flow, a non-empty TOKEN must be stored and the onboarding activity must be
        // finishing.
        val token = MyApplication.getInstance().getSharedPreferences("TOKEN", 0).getString("TOKEN", "")
        assertFalse(token.isNullOrEmpty())
        assertTrue(activity.isFinishing)
    }
}
