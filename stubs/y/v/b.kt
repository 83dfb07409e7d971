// Stand-in for the renamed androidx.room.CoroutinesRoom: a is execute.
package y.v

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

object b {
    @JvmStatic
    suspend fun <R> a(db: RoomDatabase, inTransaction: Boolean, callable: Callable<R>): R =
        CoroutinesRoom.execute(db, inTransaction, callable)
}
