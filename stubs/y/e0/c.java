// Stand-in for the renamed androidx.work.Constraints (c.a is its Builder; field c is the required network type).
package y.e0;

import androidx.work.Constraints;

public final class c {
    public final Constraints real;

    public c(a builder) {
        this.real = new Constraints.Builder().setRequiredNetworkType(builder.c.real()).build();
    }

    public static final class a {
        public i c = i.NOT_REQUIRED;
    }
}
