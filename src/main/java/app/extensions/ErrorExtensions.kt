@file:JvmName("FragmentExtensionsKt")
@file:JvmMultifileClass

package app.extensions

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.glide.alert.ActionSheetCallback
import app.glide.alert.AlertDialogFragment
import com.lordevel.iqnautics_android.data.models.ErrorModel

// Part of FragmentExtensionsKt: the helpers that need the data models.

/** Shows the error in a dialog over the fragment. */
fun Fragment.showError(error: ErrorModel) {
    showError(childFragmentManager, requireContext(), error)
}

/** Shows the error's title and message in a dialog with one button that closes it. */
fun showError(fragmentManager: FragmentManager, context: Context, error: ErrorModel) {
    AlertDialogFragment.newInstance(
        error.title,
        error.message,
        positiveButtonText = context.getString(android.R.string.ok),
        negativeButtonVisible = false,
        listener = object : ActionSheetCallback {
            override fun onCancel() {
            }

            override fun onConfirm() {
            }
        }
    ).show(fragmentManager, "ErrorDialog")
}
