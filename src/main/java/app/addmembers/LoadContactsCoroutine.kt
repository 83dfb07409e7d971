/*
 * Starts a background refresh of local contacts for AddMembersViewModel, guarded by the view
 * model's throttle, so calls made while it is started do nothing.
 */
package app.addmembers

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.repository.LocalContactsRefresher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

suspend fun CoroutineScope.loadLocalContacts(
    viewModel: AddMembersViewModel,
    context: Context
) {
    // also returns the old flag. On a first call started is false, so it is set to true, the timer
    // starts and shouldProceed is true. A repeat call while started is still true gives false and
    // skips the refresh.
    val shouldProceed = !viewModel.throttle.started.also { started ->
        if (!started) {
            viewModel.throttle.started = true
            viewModel.throttle.timer.start()
        }
    }

    if (shouldProceed) {
        val currentJob: Job? = viewModel.contactsJob

        if (currentJob?.isActive == true) {
            currentJob.cancel()
        }


        val newJob = async<Unit>(Dispatchers.Main) {
            val repository = viewModel.contactsRepository

            val onComplete: () -> Unit = {
                viewModel
                    .viewModelScope
                    .launch(Dispatchers.Main) { RefreshLocalContactsAction(viewModel).run() }
            }

            // The refresh runs in viewModelScope rather than as a child of this async, so awaiting
            // newJob returns once the refresh is launched, and cancelling contactsJob later does
            // not stop it.
            viewModel.viewModelScope.launch(
                Dispatchers.IO,
                block = LocalContactsRefresher(
                    repository = repository,
                    context = context,
                    onDone = onComplete
                )
            )
        }

        viewModel.contactsJob = newJob
        (viewModel.contactsJob as Deferred<Unit>).await()
    }
}
