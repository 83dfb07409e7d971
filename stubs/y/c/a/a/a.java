// Stand-in for the renamed androidx.arch.core.executor.ArchTaskExecutor: d is its main-thread executor, e its
// IO executor.
package y.c.a.a;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class a {
    public static final Executor d = ArchTaskExecutor.getMainThreadExecutor();
    public static final Executor e = ArchTaskExecutor.getIOThreadExecutor();

    private a() {
    }
}
