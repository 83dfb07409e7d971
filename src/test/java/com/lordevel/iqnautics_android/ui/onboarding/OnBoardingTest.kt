package com.lordevel.iqnautics_android.ui.onboarding

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.Spannable
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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

/** Onboarding (J6, J7) and Google sign-in (J8), from OnBoardingActivity as the splash opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class OnBoardingTest {

    private fun launch(): OnBoardingActivity {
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
        pages.scrollToPosition(2)
        runUntil(1) { indicator.selection == 2 }
        assertEquals(2, indicator.selection)
    }

    @Test
    fun theTermsLinkOpensTheTerms() {
        val activity = launch()
        val links = activity.findViewById<TextView>(R.id.tvSpannableLinks)!!
        val spans = (links.text as Spannable).getSpans(0, links.text.length, ClickableSpan::class.java)
        spans[0].onClick(links)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(activity.getString(R.string.link_terms_and_conditions), opened.dataString)
    }

    @Test
    fun googleSignInLogsInAndOpensTheMainScreen() {
        SignInSettings.reset()
        SignInSettings.email = "dora@example.com"
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = launch()
        activity.findViewById<MaterialButton>(R.id.btGoogleLogin)!!.performClick()
        val signIn = shadowOf(activity).nextStartedActivityForResult
        val hub = Robolectric.buildActivity(Class.forName(signIn.intent.component!!.className) as Class<Activity>, signIn.intent).setup().get()
        shadowOf(activity).receiveResult(signIn.intent, shadowOf(hub).resultCode, shadowOf(hub).resultIntent)

        val started = mutableListOf<String>()
        runUntil {
            shadowOf(activity).nextStartedActivity?.let { started += it.component!!.className }
            MainActivity::class.java.name in started
        }
        assertEquals(MainActivity::class.java.name, started.last())
        val token = MyApplication.getInstance().getSharedPreferences("TOKEN", 0).getString("TOKEN", "")
        assertFalse(token.isNullOrEmpty())
        assertTrue(activity.isFinishing)
    }
}
