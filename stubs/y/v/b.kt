// Stand-in for the renamed androidx.room.CoroutinesRoom (room-ktx): a is execute, which runs the callable
// on the database's query or transaction executor. The app's Java DAOs call it with a renamed continuation.
package y.v

import androidx.room.RoomDatabase
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object b {
    @JvmStatic
    suspend fun <R> a(db: RoomDatabase, inTransaction: Boolean, callable: Callable<R>): R {
        if (db.isOpen && db.inTransaction()) {
            return callable.call()
        }
        val executor = if (inTransaction) db.transactionExecutor else db.queryExecutor
        return withContext(executor.asCoroutineDispatcher()) { callable.call() }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <R> a(db: RoomDatabase, inTransaction: Boolean, callable: Callable<R>, continuation: b0.o.d<in R>): Any? =
        suspend { a(db, inTransaction, callable) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<R>)
}
