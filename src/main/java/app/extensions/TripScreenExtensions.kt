@file:JvmName("FragmentExtensionsKt")
@file:JvmMultifileClass

package app.extensions

import androidx.fragment.app.Fragment
import app.navigation.screens.Screen

// Part of FragmentExtensionsKt: the trip screens' names for the main screen helpers.

/** Leaves the screen back to where it was opened from (the screen's navigateBack). */
fun Fragment.popBackTo(screen: Screen<out Fragment>) {
    navigateBack(screen)
}

/** The add-members screen's name for popBackTo. */
fun Fragment.navigate(screen: Screen<out Fragment>) {
    navigateBack(screen)
}

/** Sets up a screen shown by the main screen (its status bar space). */
fun Fragment.setupFragment() {
    setupStatusBarSpace()
}

/** The add-members screen's name for setupFragment. */
fun Fragment.setupUi() {
    setupStatusBarSpace()
}

/** showMessage with the mask of its default-argument bridge (bit 1: onTop not given). */
fun Fragment.showMessage(message: String, onTop: Boolean, mask: Int) {
    showMessage(message, if (mask and 2 != 0) true else onTop)
}

/** The same, under the name of the Kotlin default-argument bridge that Java callers use. */
@JvmName("showMessage\$default")
fun Fragment.showMessageDefault(message: String, onTop: Boolean, mask: Int) {
    showMessage(message, onTop, mask)
}
