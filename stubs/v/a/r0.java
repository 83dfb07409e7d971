// Stand-in for the renamed kotlinx.coroutines.Dispatchers: b_4 is IO, a() the main dispatcher.
package v.a;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class r0 {
    public static final CoroutineDispatcher b_4 = Dispatchers.getIO();

    private r0() {
    }

    public static MainCoroutineDispatcher a() {
        return Dispatchers.getMain();
    }
}
