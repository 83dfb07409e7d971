// Stand-in for the renamed kotlin.jvm.internal.Lambda.
package b0.r.c;

public abstract class i<R> extends kotlin.jvm.internal.Lambda<R> {
    public i(int arity) {
        super(arity);
    }
}
