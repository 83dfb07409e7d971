// Stand-in for the renamed androidx.arch.core.util.Function.
package y.c.a.c;

public interface a<I, O> extends androidx.arch.core.util.Function<I, O> {
}
