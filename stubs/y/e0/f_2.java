// Stand-in for the renamed androidx.work.ExistingWorkPolicy.
package y.e0;

import androidx.work.ExistingWorkPolicy;

public enum f_2 {
    REPLACE, KEEP, APPEND;

    /** The real ExistingWorkPolicy of the same name. */
    public ExistingWorkPolicy real() {
        return ExistingWorkPolicy.valueOf(name());
    }
}
