// Stand-in for the renamed kotlin.jvm.functions.Function1: `h` is invoke.
package b0.r.b;

public interface l<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
    R h(P1 p1);

    @Override
    default R invoke(P1 p1) {
        return h(p1);
    }
}
