// Stand-in for the renamed com.facebook.internal.Validate: c = notNull.
package f.d.l0;

public final class x_2 {
    private x_2() {
    }

    public static void c(Object arg, String name) {
        if (arg == null) {
            throw new NullPointerException("Argument '" + name + "' cannot be null");
        }
    }
}
