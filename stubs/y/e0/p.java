// Stand-in for the renamed androidx.work.WorkRequest (p.a is its Builder: d = tags, c = work spec with j = constraints, e_3 = input).
package y.e0;

import androidx.work.ListenableWorker;
import androidx.work.WorkRequest;

import java.util.HashSet;
import java.util.Set;

public abstract class p {
    public abstract WorkRequest real();

    /** The builder's work spec: the fields the code sets. */
    public static final class Spec {
        public c j;
        public e e_3;
    }

    public abstract static class a {
        public final Class<? extends ListenableWorker> workerClass;
        public final Set<String> d = new HashSet<>();
        public final Spec c = new Spec();

        public a(Class<? extends ListenableWorker> workerClass) {
            this.workerClass = workerClass;
        }

        public abstract p b();
    }
}
