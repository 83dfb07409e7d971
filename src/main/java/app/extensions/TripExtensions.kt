@file:JvmName("FragmentExtensionsKt")
@file:JvmMultifileClass

package app.extensions

import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Part of FragmentExtensionsKt: keyboard, date picker, date and coroutine helpers (trip screens).

/** Hides the soft keyboard from the view, else the fragment's view (mask 2: no view given). */
fun Fragment.hideKeyboard(force: Boolean, view: View?, mask: Int) {
    val target = (if (mask and 2 != 0) null else view) ?: this.view ?: activity?.currentFocus ?: return
    val manager = target.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(target.windowToken, if (force) 0 else InputMethodManager.HIDE_NOT_ALWAYS)
}

/** The same, under the name of the Kotlin default-argument bridge that Java callers use. */
@JvmName("hideKeyboard\$default")
fun Fragment.hideKeyboardDefault(force: Boolean, view: View?, mask: Int) {
    hideKeyboard(force, view, mask)
}

/**
 * Opens a date picker on the day of initialMs. The picked day (at 00:00:00 local time) goes to
 * onCalendar as a Calendar and to onDate in seconds; minDate (ms) keeps earlier days out.
 * Mask bits 0, 1 and 3 mark onCalendar, onDate and minDate as not given.
 */
fun Context.showDatePicker(
    onCalendar: ((Calendar) -> Any?)?,
    onDate: ((Long) -> Any?)?,
    initialMs: Long,
    minDate: Long?,
    mask: Int
) {
    val calendarCallback = if (mask and 1 != 0) null else onCalendar
    val dateCallback = if (mask and 2 != 0) null else onDate
    val initial = Calendar.getInstance().apply { timeInMillis = initialMs }
    val dialog = DatePickerDialog(this, { _, year, month, day ->
        val picked = Calendar.getInstance()
        picked.clear()
        picked.set(year, month, day, 0, 0, 0)
        calendarCallback?.invoke(picked)
        dateCallback?.invoke(picked.timeInMillis / 1000)
    }, initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH))
    if (mask and 8 == 0 && minDate != null) {
        dialog.datePicker.minDate = minDate
    }
    dialog.show()
}

/** Sets the date to the timestamp, given in seconds. */
fun Date.withTimestamp(seconds: Long): Date {
    time = seconds * 1000
    return this
}

/** Formats the date with the pattern, in the device's locale and time zone. */
fun Date.format(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(this)

/** The same as format. */
fun Date.formatDate(pattern: String): String = format(pattern)

/**
 * kotlinx.coroutines' launch with the default-argument mask of its Java bridge (bit 0: no
 * context, bit 1: no start), for Java callers that hand over a coroutine block object.
 */
@JvmName("launch\$default")
fun launchDefault(
    scope: CoroutineScope,
    context: CoroutineContext?,
    start: CoroutineStart?,
    block: Function2<*, *, *>,
    mask: Int,
    marker: Any?
): Job {
    @Suppress("UNCHECKED_CAST")
    return scope.launch(
        if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
        if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
        block as suspend CoroutineScope.() -> Unit
    )
}
