/*
 * Runs a suspend block on Dispatchers.Default and returns its result. The EmptyHolder extension
 * forwards to the same helper.
 */
package app.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal suspend fun <T> coroutineRunOnComputationThread(block: suspend () -> T): T =
    withContext(Dispatchers.Default) {
        val task = async {
            block()
        }
        task.await()
    }

internal suspend fun <T> EmptyHolder.runOnComputationThread(block: suspend () -> T): T =
    coroutineRunOnComputationThread(block)
