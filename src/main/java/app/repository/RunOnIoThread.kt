package app.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Runs block on Dispatchers.IO, suspends until it returns, and rethrows any exception to the
 * caller.
 */
internal suspend fun <T> coroutineRunOnIOThread(block: suspend () -> T): T =
    withContext(Dispatchers.IO) {
        val task = async {
            block()
        }
        task.await()
    }

// EmptyHolder is the other-boats repository; its calls run their blocks here.
internal suspend fun <T> EmptyHolder.runOnIoThread(block: suspend () -> T): T = coroutineRunOnIOThread(block)
