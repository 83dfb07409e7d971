// Stand-in for the renamed androidx.work.OneTimeWorkRequest (j.a is its Builder; b() builds the real request).
package y.e0;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;

public final class j extends p {
    public final OneTimeWorkRequest real;

    public j(OneTimeWorkRequest real) {
        this.real = real;
    }

    @Override
    public OneTimeWorkRequest real() {
        return real;
    }

    public static final class a extends p.a {
        public a(Class<? extends ListenableWorker> workerClass) {
            super(workerClass);
        }

        @Override
        public p b() {
            // Only tags, constraints and input data reach the real request; its other settings
            // keep WorkManager's defaults.
            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(workerClass);
            for (String tag : d) {
                builder.addTag(tag);
            }
            if (c.j != null) {
                builder.setConstraints(c.j.real);
            }
            if (c.e_3 != null) {
                builder.setInputData(c.e_3.real);
            }
            return new j(builder.build());
        }
    }
}
