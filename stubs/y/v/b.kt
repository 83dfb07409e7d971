// Stand-in for the renamed androidx.room.CoroutinesRoom: a is execute. The app's Java DAOs call it with a renamed
// continuation.
package y.v

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object b {
    @JvmStatic
    suspend fun <R> a(db: RoomDatabase, inTransaction: Boolean, callable: Callable<R>): R =
        CoroutinesRoom.execute(db, inTransaction, callable)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <R> a(db: RoomDatabase, inTransaction: Boolean, callable: Callable<R>, continuation: b0.o.d<in R>): Any? =
        suspend { a(db, inTransaction, callable) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<R>)
}
