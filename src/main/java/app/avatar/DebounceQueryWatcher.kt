/*
 * Debounces text edits into a single callback, launched on the lifecycle's coroutine scope so that
 * pending calls end when the lifecycle is destroyed.
 */
package app.avatar

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class DebounceQueryWatcher(
    lifecycle: Lifecycle,
    onDebouncingQueryTextChange: (String) -> Unit
) : TextWatcher {

    private val scope: CoroutineScope = lifecycle.coroutineScope
    private var searchJob: Job? = null
    private val onQueryChange: (String) -> Unit = onDebouncingQueryTextChange
    private var debounceMillis = 500L

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // If a job is already running, cancel it
        searchJob?.cancel()

        searchJob = scope.launch {
            s?.let {
                // Each new edit cancels the prior job during this delay, so three keystrokes 100
                // ms apart deliver only the final text, 500 ms after the last one.
                delay(debounceMillis)
                onQueryChange.invoke(s.toString())
            }

        }
    }
}
