// Stand-in for the renamed androidx.work.WorkContinuation: b is then, a is enqueue.
package y.e0;

import androidx.work.Operation;
import androidx.work.WorkContinuation;

public final class m {
    public final WorkContinuation real;

    public m(WorkContinuation real) {
        this.real = real;
    }

    public m b(j work) {
        return new m(real.then(work.real));
    }

    public Operation a() {
        return real.enqueue();
    }
}
