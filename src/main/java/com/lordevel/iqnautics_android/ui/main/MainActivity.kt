/*
 * Hosts the app's screens: onCreate inflates the layout, hands the view model a
 * NavigationCoordinator bound to flNavigation and the fragment manager, starts it and the user
 * repository, then subscribes observers to the view model's streams that call back into this
 * activity for the snackbar, the loading overlay and the bottom menu. Incoming intents, from
 * onNewIntent or through onIntentReceived, go through handleIntent, which turns a deep link or an
 * extras flag into a WaterResult and acts on it. The companion's static helpers let other classes
 * reach these instance methods.
 */
package com.lordevel.iqnautics_android.ui.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.event.EventObserver
import app.home.map.MapState
import app.location.BottomNavObserver
import app.location.ErrorDialogObserver
import app.location.FullscreenRunnable
import app.location.IntentObserver
import app.location.LocationTrackingActivity
import app.location.MainViewModel
import app.location.navigateToCurrentTrip
import app.location.NavigationItemListener
import app.location.ScreenNavigator
import app.location.TripFetchObserver
import app.location.TripObserver
import app.location.UnreadBadgeObserver
import app.navigation.screens.NavigationCoordinator
import app.navigation.screens.Screen
import app.repository.CoroutineErrorHandlerJ
import app.water.WaterResult
import com.google.android.material.snackbar.Snackbar
import com.iqnautics.app.R
import com.lordevel.iqnautics_android.ui.home.HomeFragment
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.base.ui.ViewModelFactoryProvider
import v.a.r0
import y.f.f_2
import y.o.b0_2
import y.o.d0_2
import y.o.e0_2

/**
 * Acts as the ScreenNavigator by forwarding b straight to the view model.
 */
class MainActivity : LocationTrackingActivity(), ScreenNavigator {

    companion object {
        @JvmStatic
        fun handleScreenChange(activity: MainActivity, screen: Screen<*>) {
            // Screen.home leaves the decor view untouched; every other screen, listed or not,
            // posts refreshDecorView with fullscreen false.
            when(screen) {
                Screen.home -> Unit
                Screen.splash,
                Screen.login,
                Screen.profile,
                Screen.editProfile,
                Screen.createFlotilla,
                Screen.tripDetail,
                Screen.addMembers -> activity.refreshDecorView()
                else -> activity.refreshDecorView()
            }
        }

        @JvmStatic
        fun onIntentReceived(activity: MainActivity, intent: Intent?) {
            activity.handleIntent(intent)
        }

        /**
         * With below left at its default true, the snackbar is anchored just above the bottom
         * menu.
         */
        @JvmStatic
        fun showMessage(activity: MainActivity, message: String, below: Boolean = true) {
            activity.showSnackbar(message, below)
        }
    }

    /**
     * The factory (ViewModelFactoryProvider kind 0: the app's database) is made only when the view model is
     * first used, so viewModel must not be touched during construction.
     */
    val viewModel: MainViewModel by viewModels {
        ViewModelFactoryProvider(0, this).invoke()
    }
    val bitmapCache = f_2<String, Bitmap>(250 * 1024 * 1024) // 250MB
    /**
     * onCreate stores the status bar height in pixels here, or 0 when the system dimension is not
     * found.
     */
    val pageIndex = d0_2<Int>()
    @JvmField var counter = 0

    private fun handleIntent(intent: Intent?) {
        val data = intent?.data
        val bundle = intent?.extras

        // Cases are tried in order and only the first match is used, so a /download link wins over
        // either extras flag. Example: path /download with notificationId=7 and response=accept
        // gives Notified("7", true); any other response value gives false.
        val waterResult = when {
            data != null && data.path == "/download" -> {
                // A missing query parameter returns from handleIntent without acting and leaves
                // the intent's data in place.
                val notificationId = data.getQueryParameter("notificationId") ?: return
                val status = data.getQueryParameter("response") ?: return
                // Clearing the data stops this same Intent object from matching the download path
                // a second time.
                intent?.data = null
                WaterResult.Notified(notificationId, status == "accept")
            }
            // Each extras flag is removed once consumed, so the same bundle triggers its action
            // only once.
            bundle != null && bundle.getBoolean("from_current", false) ->
                WaterResult.Failed().also { bundle.remove("from_current") }
            bundle != null && bundle.getBoolean("from_notification", false) ->
                WaterResult.Empty2().also { bundle.remove("from_notification") }
            else -> null
        }

        if (waterResult is WaterResult.Notified) {
            val notificationId = waterResult.notificationId
            val accept = waterResult.enabled
            val liveErrorEvent = b0_2<String>()
            val repository = viewModel.notificationsRepository
            val scope = viewModel.viewModelScope
            val notificationResult = d0_2<Any?>()
            val handler = CoroutineErrorHandlerJ(CoroutineExceptionHandler.Key, notificationResult)
            // Failures in the fetch go to the handler, which is given notificationResult along
            // with the exception handler key.
            scope.launch(r0.b_4 + handler) {
                repository.getNotificationForId(notificationResult, notificationId)
            }
            // TripFetchObserver gets the view model, the accept flag, the error event and the
            // result holder.
            liveErrorEvent.l(
                notificationResult,
                TripFetchObserver<Any>(viewModel, accept, liveErrorEvent, notificationResult)
            )
            // Only non-null messages are shown, as a snackbar above the bottom menu.
            liveErrorEvent.f(this, e0_2<String> { message ->
                if (message != null) {
                    showMessage(this, message)
                }
            })
        } else if (waterResult is WaterResult.Failed) {
            // A home fragment that is missing or not visible counts as not visible, so navigation
            // then goes through the view model instead.
            val isHomeVisible = supportFragmentManager.findFragmentByTag(Screen.home.tag)?.isVisible ?: false
            if (isHomeVisible) {
                val homeFragment = supportFragmentManager.findFragmentByTag(Screen.home.tag)
                // The cast requires the fragment tagged with Screen.home.tag to be a HomeFragment.
                val map = homeFragment as HomeFragment
                map.viewModel.setMapState(MapState.CURRENT_TRIP_MAP)
            } else {
                viewModel.viewModelScope.launch {
                    viewModel.navigateToCurrentTrip()
                }
            }
        } else if (waterResult is WaterResult.Empty2) {
            viewModel.e(Screen.notifications)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // The coordinator must be assigned before start() is called on it below.
        viewModel.navigationCoordinator =
            NavigationCoordinator(R.id.flNavigation, supportFragmentManager, this)

        menuBottom.setOnNavigationItemSelectedListener(NavigationItemListener(this))

        viewModel.navigationCoordinator.start()
        viewModel.userRepository.start(viewModel.viewModelScope)

        // Setup observers
        viewModel.restartEvent.i(b0.l.a)
        viewModel.message.f(this, NoopObserver.ZERO)
        viewModel.errorEvent.f(this, EventObserver(ErrorDialogObserver(this)))
        viewModel.loading.f(this, MainObserver<Boolean>(0, this))
        viewModel.currentScreen.f(this, BottomNavObserver<Any>(this))
        viewModel.bottomBarVisible.f(this, MainObserver<Boolean>(1, this))
        viewModel.tripActive.f(this, NoopObserver.ONE)
        viewModel.trip.f(this, TripObserver<Any>(this))
        viewModel.user.f(this, UnreadBadgeObserver<Any>(this))
        viewModel.restartEvent.f(this, IntentObserver<Any>(this))

        // Calculate height of the status bar
        var result = 0
        // The dimension is looked up by name in the android package; an identifier of 0 means it
        // is absent and the height stays 0.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        pageIndex.i(result)
    }

    fun refreshDecorView(fullscreen: Boolean = false) {
        // Posting defers the fullscreen update to a later turn of the UI thread's message queue
        // instead of running it inline.
        window.decorView.post(FullscreenRunnable(this, fullscreen))
    }

    fun showSnackbar(message: String, onTop: Boolean) {
        // Showing a message always hides the loading overlay first.
        setLoadingVisible(false)
        setLoadingVisible(false)
        val snack = Snackbar.make(mainCoordinator, message, Snackbar.LENGTH_LONG)
        snack.setBackgroundTint(y.i.f.a.c(this, android.R.color.white))
        snack.setTextColor(y.i.f.a.c(this, R.color.colorPrimary))
        val params = snack.view.layoutParams as CoordinatorLayout.LayoutParams
        // Only onTop anchors the snackbar to menuBottom; TOP gravity is applied either way.
        if (onTop) {
            params.anchorId = R.id.menuBottom
            params.anchorGravity = Gravity.TOP
        }
        params.gravity = Gravity.TOP
        snack.view.layoutParams = params
        snack.show()
    }

    override fun b(screen: Screen<out Fragment>) {
        viewModel.b(screen)
    }

    fun setBottomMenuVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE

        // Nothing happens when the menu is already in the requested state, so repeated calls start
        // no new animation.
        if (menuBottom.visibility != visibility) {
            // Showing makes the menu visible before it slides up to translationY 0; hiding slides
            // it down by its own height (a 168px menu ends at 168) and sets it GONE only when the
            // animation ends.
            val multiplier = if (visibility == View.VISIBLE) {
                menuBottom.visibility = visibility
                0f
            } else {
                1f
            }

            menuBottom.animate().translationY(menuBottom.height.toFloat() * multiplier)
                .setDuration(250)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // The shadow view follows the menu's visibility, but only once the
                        // animation has finished.
                        menuBottom.visibility = visibility
                        viewShadow.visibility = visibility
                    }
                })
        }
    }

    fun setLoadingVisible(visible: Boolean) {
        lLoading.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Intents delivered to the already running activity get the same handling as those passed to
     * onIntentReceived.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }
}
