// Stand-in for the renamed kotlin.Pair: e is first, f is second.
package b0;

public final class f_2<A, B> implements java.io.Serializable {
    public final A e;
    public final B f;

    public f_2(A first, B second) {
        this.e = first;
        this.f = second;
    }
}
