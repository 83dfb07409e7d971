@file:JvmName("FragmentExtensionsKt")
@file:JvmMultifileClass

package app.extensions

import androidx.fragment.app.Fragment
import app.avatar.StatusBarHeightObserver
import app.navigation.screens.Screen
import com.lordevel.iqnautics_android.ui.main.MainActivity

// Part of FragmentExtensionsKt: the helpers for fragments shown by MainActivity.

/** Navigates the main screen to the screen. */
fun Fragment.navigateTo(screen: Screen<out Fragment>) {
    (requireActivity() as MainActivity).viewModel.e(screen)
}

/** Leaves the screen the way its back does. */
fun Fragment.navigateBack(screen: Screen<out Fragment>) {
    screen.navigateBack((requireActivity() as MainActivity).viewModel.navigationCoordinator)
}

/** Shows the message in the main screen's snackbar, above the bottom bar when onTop is set. */
fun Fragment.showMessage(message: String, onTop: Boolean = true) {
    MainActivity.showMessage(requireActivity() as MainActivity, message, onTop)
}

/** Keeps the fragment's status bar space as high as the main screen's status bar. */
fun Fragment.setupStatusBarSpace() {
    (requireActivity() as MainActivity).pageIndex.observe(viewLifecycleOwner, StatusBarHeightObserver(this))
}
